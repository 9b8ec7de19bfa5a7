/*
 * Builds and configures EnemyPlane objects from plane files held by ResourceManager. One shared
 * instance reads the "makeUpType" config. On first use of each plane file it sorts the file's
 * fragment children into body, head and wing lists, stored in cache under the file name, and
 * EnemyPlane.loadParts reads them back through getCache. createPlane then picks a level name and
 * part counts, builds or reuses a plane, and loads that level's upgrade and drop values into it.
 */
package com.engine.core.game.enemy;

import com.engine.core.game.level.Level;
import com.app.assets.ResourceManager;
import com.framework.core.resource.loader.XmlLoader;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.Disposable;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.av;
import com.badlogic.gdx.utils.v;

public class EnemyFactory implements Disposable {
	/**
	 * Order matters: createPlane uses a name's position here as the config.getChild index, so this
	 * list must line up with the config's children.
	 */
	public static final String[] LEVEL_NAMES = {
		"level_1",
		"level_2",
		"level_3",
		"level_4",
		"level_5",
		"level_boss",
		"all"
	};
	/**
	 * Set by getInstance and cleared by dispose; EnemyPlane reads this field directly, so a
	 * factory must exist before any plane is set up.
	 */
	public static EnemyFactory instance;
	/**
	 * These hold only the lists from the latest parseParts call; lists for earlier files live on
	 * in cache.
	 */
	Array<av> bodyData;
	Array<av> headData;
	Array<av> wingData;
	Array<Array<av>> partGroups;
	private XmlLoader config;
	private v<String, Array<Array<av>>> cache;

	private EnemyFactory() {
		config = (XmlLoader) ResourceManager.instance.getAsset("makeUpType");
		cache = new v<String, Array<Array<av>>>();
	}

	public static EnemyFactory getInstance() {
		if (instance == null) {
			instance = new EnemyFactory();
		}
		return instance;
	}

	/**
	 * Fragments are read from last to first, so each list holds them in reverse file order. The
	 * groups are stored as body, head, wing, in new lists for each plane file, since the cache
	 * keeps them under its name.
	 */
	private void parseParts(String planeName, XmlLoader planeXml) {
		int i;
		av fragmentData;
		bodyData = new Array<av>();
		headData = new Array<av>();
		wingData = new Array<av>();
		Array<av> fragments = planeXml.getChildren("fragment");
		for (i = fragments.size - 1; i >= 0; i--) {
			fragmentData = fragments.get(i);
			if (fragmentData.a("type").equals("wing")) {
				wingData.add(fragmentData);
			} else if (fragmentData.a("type").equals("body")) {
				bodyData.add(fragmentData);
			} else if (fragmentData.a("type").equals("head")) {
				headData.add(fragmentData);
			}
		}
		partGroups = new Array<Array<av>>(3);
		partGroups.add(bodyData);
		partGroups.add(headData);
		partGroups.add(wingData);
		cache.a(planeName, partGroups);
	}

	public EnemyPlane createPlane(String fileName, int[] partCount, Level level, int difficulty, EnemyPlane plane) {
		int i;
		String chosenLevel = null;
		XmlLoader planeXml = (XmlLoader) ResourceManager.instance.getAsset(fileName);
		if (!cache.d(fileName)) {
			parseParts(fileName, planeXml);
		}
		// difficulty indexes LEVEL_NAMES directly, and -1 means the plane file's own "level"
		// attribute is used instead. A given part count keeps that level's upgrade and drop values.
		if (difficulty != -1) {
			chosenLevel = LEVEL_NAMES[difficulty];
		} else {
			chosenLevel = planeXml.getAttribute("level");
		}
		if (partCount == null) {
			if (chosenLevel.equals("all")) {
				// For "all", the part-count row and the level name both come from the same index
				// i, taken from z.a of the config's count attribute minus one.
				i = z.a(Integer.parseInt(this.config.getAttribute("count")) - 1);
				// A row is a comma-separated config value, read by EnemyPlane.loadParts in the
				// order body, wing, head.
				partCount = AssetPaths.split(this.config.getChild(i).getValue(), ",");
				chosenLevel = LEVEL_NAMES[i];
			} else {
				i = AssetPaths.indexOf(chosenLevel, LEVEL_NAMES);
				partCount = AssetPaths.split(this.config.getChild(i).getValue(), ",");
			}
		}
		// A plane that is passed in is reconfigured through setup rather than allocated again.
		if (plane == null) {
			plane = new EnemyPlane(fileName, partCount, level, difficulty);
		} else {
			plane.setup(fileName, partCount, level, difficulty);
		}
		plane.loadUpgradeValues(this.config.getElement(chosenLevel));
		plane.loadDropValues(this.config.getElement(chosenLevel));
		return plane;
	}

	public v<String, Array<Array<av>>> getCache() {
		return cache;
	}

	@Override
	public void dispose(boolean fullDispose) {
		instance = null;
		config = null;
		cache.a();
		cache = null;
		AssetPaths.disposeAll(bodyData);
		AssetPaths.disposeAll(headData);
		AssetPaths.disposeAll(wingData);
		AssetPaths.disposeAll(partGroups);
		bodyData = null;
		headData = null;
		wingData = null;
		partGroups = null;
	}
}

/*
 * Assembles an enemy plane from body, wing and head parts, then provides its hit points, bounds,
 * hit boxes, collision items, drawing and item-drop rolls. setup stores the file, part counts,
 * level and difficulty and runs init. init creates pooled part templates once, loads fragments
 * from EnemyFactory's cache into them, and calls buildParts. buildParts links the parts into
 * chains, gathers them into segments, and derives hit boxes, bounds, scale, hp and action sets
 * from that list. EnemyFactory then fills the upgrade and drop values, and updateActions drives
 * the actions each tick.
 */
package com.engine.core.game.enemy;

import com.engine.core.game.level.Level;
import com.engine.core.game.enemy.part.BodyPart;
import com.engine.core.game.enemy.part.HeadPart;
import com.engine.core.game.enemy.part.PlanePart;
import com.engine.core.game.enemy.part.WingPart;
import com.engine.core.game.entity.Collidable;
import com.engine.core.game.entity.Craft;
import com.engine.core.game.entity.Entity;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.Disposable;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.av;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.gamescreen.GameScreen;
import com.game.plane.client.item.BonusManager;

public class EnemyPlane implements Disposable {
	private Level level;
	private String planeFile;
	private int difficulty;
	private ActionSequencer actions = new ActionSequencer();
	private ActionSequencer secondaryActions = new ActionSequencer();
	private Array<Entity> groups;
	private Array<BodyPart> bodies;
	private Array<WingPart> wings;
	private Array<HeadPart> heads;
	private Array<HeadPart> mirroredHeads;
	private Array<PlanePart> segments;
	private int[] partCounts;
	private ae texture;
	Array<Collidable> collidables;
	private int hp;
	private boolean visible;
	private int scale;
	private af bounds;
	private Array<af> hitBoxes;
	private PlanePart rootPart;
	private ag leftEdge, rightEdge;
	/**
	 * Filled by loadUpgradeValues in the order hpValue, energyValue, addMainWeapon,
	 * upgradeMainWeapon, addAssitantWeapon, shield; rollUpgrade reads indices 0 to 5.
	 */
	int[] upgradeValues = new int[6];
	/**
	 * Holds coins, coinProb, hpReply and hpReplyProb, in that order.
	 */
	private int[] dropValues = new int[4];
	/**
	 * Template pools are built once and reused by later setup calls. Their sizes cap the part
	 * counts, because loadParts takes template i for the i-th requested part.
	 */
	private Array<WingPart> wingTemplates;
	private Array<HeadPart> headTemplates;
	private Array<BodyPart> bodyTemplates;
	private Array<HeadPart> mirroredHeadTemplates;

	public EnemyPlane(String planeFile, int[] partCounts, Level level, int difficulty) {
		setup(planeFile, partCounts, level, difficulty);
	}

	private void computeHp() {
		int _hp = 0, i, c;
		// Each pass takes up to two segments, and the guard skips the second when none is left, so
		// every segment's hp is added once. With three segments, the passes cover 0 and 1, then 2.
		for (i = 0, c = segments.size; i < c; i++) {
			_hp += segments.get(i).getHp();
			if ((i + 1) >= c) {
				continue;
			}
			_hp += segments.get(++i).getHp();
		}
		setHp(_hp);
	}

	private void init() {
		int i;
		// Four body and four wing templates, and five heads plus five mirrored heads, are created
		// only while their pool is null.
		if (bodyTemplates == null) {
			bodyTemplates = new Array<BodyPart>(4);
			for (i = 3; i >= 0; -- i) {
				bodyTemplates.add(new BodyPart());
			}
		}
		if (wingTemplates == null) {
			wingTemplates = new Array<WingPart>(4);
			for (i = 3; i >= 0; -- i) {
				wingTemplates.add(new WingPart());
			}
		} 
		if ((headTemplates == null) && (mirroredHeadTemplates == null)) {
			headTemplates = new Array<HeadPart>(5);
			mirroredHeadTemplates = new Array<HeadPart>(5);
			for (i = 4; i >= 0; -- i) {
				headTemplates.add(new HeadPart());
				mirroredHeadTemplates.add(new HeadPart());
			}
		}
		loadParts();
		buildParts();
	}

	private void loadParts() {
		int i, c, index;
		int [] bodyIndices, wingIndices, headIndices, picks;
		if (bodies == null) {
			bodies = new Array<BodyPart>();
		}
		if (wings == null) {
			wings = new Array<WingPart>();
		}
		if (heads == null) {
			heads = new Array<HeadPart>();
		}
		if (mirroredHeads == null) {
			mirroredHeads = new Array<HeadPart>();
		}
		// Cache groups are ordered body, head, wing, while partCounts is ordered body, wing, head;
		// that is why the lookups here use 0, 2, 1 and the array sizes below use 0, 1, 2.
		Array<Array<av>> _partGroups = EnemyFactory.instance.getCache().
				a(planeFile);
		Array<av> _bodyData = _partGroups.get(0);
		Array<av> _wingData = _partGroups.get(2);
		Array<av> _headData = _partGroups.get(1);
		bodyIndices = new int[partCounts[0]];
		wingIndices = new int[partCounts[1]];
		headIndices = new int[partCounts[2]];
		//Init body
		picks = new int[_bodyData.size];
		for (i = 0, c = bodyIndices.length; i < c; ++ i) {
			bodyIndices[i] = AssetPaths.pickIndex(picks);
			index = bodyIndices[i];
			if (index != - 1) {
				BodyPart bodyPart = bodyTemplates.get(i);
				bodyPart.load(_bodyData.get(index), level);
				bodies.add(bodyPart);
			}
		}
		//Init wing
		picks = new int[_wingData.size];
		for (i = 0, c = wingIndices.length; i < c; ++ i) {
			wingIndices[i] = AssetPaths.pickIndex(picks);
			index = wingIndices[i];
			if (index != - 1) {
				WingPart wingPart = wingTemplates.get(i);
				wingPart.load(_wingData.get(index), level);
				wings.add(wingPart);
			}
		}
		//Init head
		picks = new int[_headData.size];
		for (i = 0, c = headIndices.length; i < c; ++ i) {
			headIndices[i] = AssetPaths.pickIndex(picks);
			index = headIndices[i];
			if (index != - 1) {
				HeadPart headPart = headTemplates.get(i);
				headPart.load(_headData.get(index), level);
				heads.add(headPart);
			}
		}
	}

	private void buildParts() {
		linkBodies();
		linkWings();
		linkHeads();
		buildSegments();
		collectHitBoxes();
		computeBounds();
		computeWidth();
		computeHp();
		buildActions();
	}

	private void linkBodies() {
		int i, c;
		BodyPart part, parent = null;
		for (i = 0, c = bodies.size; i < c; ++ i) {
			part = bodies.get(i);
			part.link(parent);
			// Only the last body sets the edges. Its edge offsets become positions: the part's x
			// is added to the first field, and the second field is subtracted from the part's y
			// plus height.
			if (i == (c - 1)) {
				leftEdge = part.getLeftEdge();
				rightEdge = part.getRightEdge();
				leftEdge.g = part.getX() + leftEdge.g;
				leftEdge.h = (part.getY() + part.getHeight()) - leftEdge.h;
				rightEdge.g = part.getX() + rightEdge.g;
				rightEdge.h = (part.getY() + part.getHeight()) - rightEdge.h;
			}
			parent = part;		
		}
		rootPart = null;
		// The first body is the root from which the wing and head chains start.
		rootPart = bodies.get(0);
	}

	private void linkWings() {
		int i, c;
		WingPart part;
		PlanePart parent;
		if (bodies.size == 0) {
			return;
		}
		parent = rootPart;
		// Each wing links to the previous wing, and the first links to the root body, forming one
		// chain; heads below follow the same pattern.
		for (i = 0, c = wings.size; i < c; ++ i) {
			part = wings.get(i);
			part.link(parent);
			parent = part;
		}
	}

	private void linkHeads() {
		int i, c;
		HeadPart part;
		PlanePart parent;
		if (bodies.size == 0) {
			return;
		}
		parent = rootPart;
		for (i = 0, c = heads.size; i < c; ++ i) {
			part = heads.get(i);
			part.link(parent);
			part.attachMirror(part);
			// Each mirror lands in mirroredHeads at the same index as its head, which buildActions
			// relies on when it pairs them.
			mirroredHeads.add(part.getMirror());
			parent = part;
		}
	}

	private void buildSegments() {
		if (segments == null) {
			segments = new Array<PlanePart>();
		}
		// Every segment loop, draw included, walks this order: bodies, then wings, heads and
		// mirrored heads.
		segments.addAll(bodies);
		segments.addAll(wings);
		segments.addAll(heads);
		segments.addAll(mirroredHeads);
	}

	private void buildActions() {
		int i, c;
		HeadPart head, mirror;
		ActionSet wingSet, headSet;
		if (groups == null) {
			groups = new Array<Entity>();
		}
		// The loaded lists, not partCounts, bound these loops: a list is shorter than its count
		// when pickIndex ran out of fragments.
		for (i = 0, c = wings.size; i < c; ++ i) {
			// At difficulty 0, wings still join groups for collision but get no action set.
			if (difficulty != 0) {
				wingSet = new ActionSet();
				wingSet.add(wings.get(i));
				actions.add(wingSet);
			}
			groups.add(wings.get(i).getEntity());
		}
		for (i = 0, c = heads.size; i < c; ++ i) {
			head = heads.get(i);
			mirror = mirroredHeads.get(i);
			// A head and its mirror share one set, so they start together and the set ends only
			// when both are finished.
			headSet = new ActionSet();
			headSet.add(head);
			headSet.add(mirror);
			actions.add(headSet);
			groups.add(head.getEntity());
			groups.add(mirror.getEntity());
		}
		// Shuffling comes after all sets are added, so the run order is fixed here.
		actions.shuffle();
	}

	private void collectHitBoxes() {
		if (hitBoxes == null) {
			hitBoxes = new Array<af>();
		}
		else {
			hitBoxes.clear();
		}
		af [] box;
		PlanePart p;
		for (int i = 0, c = segments.size; i < c; ++ i) {
			box = segments.get(i).getBoxes();
			for (int j = 0, d = box.length; j < d; ++ j) {
				hitBoxes.add(box[j]);
			}
			if ((i + 1) >= c) {
				continue;
			}
			p = segments.get(++i);
			box = p.getBoxes();
			for (int j = 0, d = box.length; j < d; ++ j) {
				hitBoxes.add(box[j]);
			}
		}
	}

	private void computeBounds() {
		if (bounds == null) {
			bounds = new af();
		}
		else {
			bounds.a(0, 0, 0, 0);
		}
		// One temporary rectangle is refilled for each segment instead of allocating one per
		// segment.
		af tempBounds = new af();
		PlanePart p;
		for (int i = 0, c = segments.size; i < c; ++ i) {
			p = segments.get(i);
			tempBounds.a(p.getX(),p.getY(),p.getWidth(),p.getHeight());
			bounds.b(tempBounds);
			if ((i + 1) >= c) {
				continue;
			}
			p = segments.get(++i);
			tempBounds.a(p.getX(),p.getY(),p.getWidth(),p.getHeight());
			bounds.b(tempBounds);
		}
	}

	private void computeWidth() {
		int _width = 0, i, c;
		for (i = 0, c = segments.size; i < c; ++ i) {
			_width += segments.get(i).getSpan();
			if ((i + 1) >= c) {
				continue;
			}
			_width += segments.get(++i).getSpan();
		}
		updateScale(_width);
	}

	public Array<Collidable> getCollidables() {
		Collidable collidable;
		Array items;
		if (collidables == null) {
			collidables = new Array<Collidable>();
		}
		else {
			collidables.clear();
		}
		// Every group entity is cast to Craft, and only shape items whose type is 1 are kept. The
		// list is rebuilt in place on each call, so every caller gets the same object.
		for (int i = 0, c = groups.size; i < c; ++ i) {
			items = ((Craft) groups.get(i)).getShape().getItems();
			for (int j = 0, d = items.size; j < d; ++ j) {
				collidable = (Collidable) items.get(j);
				if (collidable.getType() == 1) {
					collidables.add(collidable);
				}
			}
		}
		return collidables;
	}

	public void updateScale(float width) {
		float factor;
		float multiplier;
		// The factor depends on difficulty: 0 gives 1.0, 1 or 2 gives 1.5, and anything else,
		// including -1, gives 2.0. For example, width 100 at difficulty 1 on wave 0 gives 100 *
		// 1.5 = 150, which is halved to 75 because the wave is 0.
		if (difficulty == 0) {
			factor = 1.0F;
		}
		else if ((difficulty > 0) && (difficulty <= 2)) {
			factor = 1.5F;
		}
		else {
			factor = 2.0F;
		}
		multiplier = width * (factor + (GameScreen.instance.waveNumber / 10));
		scale = (int) ((GameScreen.instance.waveNumber == 0) ? 
				(multiplier / 2) : multiplier);
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void draw(u batch, float posX, float posY) {
		PlanePart p;
		int c;
		float _x, _y, width, height;
		if (visible) {
			// The texture is centred on posX using half the plane width. Its width is scaled by
			// level.getScaleFactor() and divided by getScale().
			_x = posX - (getWidth() >> 1);
			_y = bounds.b() + posY + getHeight();
			width = (level.getScaleFactor() * texture.r()) / getScale();
			height = texture.s();
			batch.a(texture, _x, _y, width, height);
		}
		c = segments.size;
		// i counts down while the index (c - i) - 1 counts up, so segments are drawn in list
		// order, two per pass. With c = 3, the first pass draws 0 and 1 and the next draws 2.
		for (int i = c - 1; i >= 0; --i) {
			p = segments.get((c - i) - 1);
			_x = p.getX() + posX;
			_y = p.getY() + posY;
			p.draw(batch, _x, _y);
			if (!((i - 1) >= 0)) {
				continue;
			}
			p = segments.get((c - (--i)) - 1);
			_x = p.getX() + posX;
			_y = p.getY() + posY;
			p.draw(batch, _x, _y);
		}
	}

	public void loadUpgradeValues(av upgradeData) {
		upgradeValues[0] = upgradeData.g("hpValue");
		upgradeValues[1] = upgradeData.g("energyValue");
		upgradeValues[2] = upgradeData.g("addMainWeapon");
		upgradeValues[3] = upgradeData.g("upgradeMainWeapon");
		upgradeValues[4] = upgradeData.g("addAssitantWeapon");
		upgradeValues[5] = upgradeData.g("shield");
	}

	public void setup(String planeFile, int[] partCounts,
			Level level, int difficulty) {
		this.planeFile = planeFile;
		this.partCounts = partCounts;
		this.level = level;
		this.difficulty = difficulty;
		this.init();
	}

	public int getWidth() {
		return (int) bounds.c();
	}

	public void loadDropValues(av dropData) {
		dropValues[0] = dropData.g("coins");
		dropValues[1] = dropData.g("coinProb");
		dropValues[2] = dropData.g("hpReply");
		dropValues[3] = dropData.g("hpReplyProb");
	}

	@Override
	public void dispose(boolean fullDispose) {
		level = null;
		partCounts = null;
		planeFile = null;
		AssetPaths.disposeAll(bodies);
		AssetPaths.disposeAll(wings);
		AssetPaths.disposeAll(heads);
		AssetPaths.disposeAll(mirroredHeads);
		AssetPaths.disposeAll(hitBoxes);
		AssetPaths.disposeAll(segments);
		// Group entities are disposed one by one before their list is passed to disposeAll.
		for (int i = 0, c = groups.size; i < c; ++ i) {
			groups.get(i).dispose(fullDispose);
		}
		AssetPaths.disposeAll(groups);
		// collidables is built by the first getCollidables call.
		if (collidables != null) {
			collidables.clear();
		}
		actions.dispose(fullDispose);
		secondaryActions.dispose(fullDispose);
		// Only a full dispose drops the lists; otherwise the containers and template pools stay
		// for the next setup.
		if (fullDispose) {
			if (hitBoxes != null){
				hitBoxes.clear();
				hitBoxes = null;
			}
			bounds = null;
			level = null;
			rootPart = null;
			actions = null;
			collidables = null;
			groups = null;
			bodies = null;
			wings = null;
			heads = null;
			mirroredHeads = null;
			segments = null;
		}
	}

	public int getHeight() {
		return (int) bounds.d();
	}

	public Array<af> getHitBoxes() {
		return hitBoxes;
	}

	public int getScale() {
		return scale;
	}

	public int getHp() {
		return hp;
	}

	public int rollUpgrade() {
		int itemIndex = z.a(0, 5);
		// f adds 20 to the upgrade value when SaveData.buffer[0] is 1. Above difficulty 0,
		// itemIndex is returned when its value plus f is at least z.a(1, 100), and -1 otherwise; a
		// value of 30 with the bonus is compared as 50. At difficulty 0 the result is z.a(2, 4)
		// with no such check.
		int f = (SaveData.buffer[0] == 1) ? 20 : 0;
		if (difficulty == 0) {
			itemIndex = z.a(2, 4);
		} else if (((upgradeValues[itemIndex] + f) >= 
				z.a(1, 100))) {
			return itemIndex;
		} else {
			itemIndex = -1;
		}
		return itemIndex;
	}

	public boolean shouldDropCoins() {
		// Each chance field is compared with z.a(0, 100) using strict greater-than.
		return (dropValues[1] > z.a(0, 100));
	}

	public int getCoinValue() {
		return dropValues[0];
	}

	public boolean shouldDropHpReply() {
		return (dropValues[3] > z.a(0, 100));
	}

	public int getHpReplyAmount() {
		// The configured hpReply amount is divided by BonusManager's value for argument 1.
		return dropValues[2] / BonusManager.instance.getBonusValue(1);
	}

	public void updateActions() {
		actions.update();
	}

	public int getDifficulty() {
		return difficulty;
	}

	public ag getLeftEdge() {
		return leftEdge;
	}

	public ag getRightEdge() {
		return rightEdge;
	}

}

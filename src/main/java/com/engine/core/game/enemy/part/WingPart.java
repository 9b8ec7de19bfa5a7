/*
 * An armed part centred on the plane like a body, but stacked by offsetY above its parent instead
 * of by its height below; offsetX plays no part in placement.
 */
package com.engine.core.game.enemy.part;

import com.badlogic.gdx.utils.av;
import com.engine.core.game.enemy.action.Action;
import com.engine.core.game.entity.Craft;
import com.engine.core.game.entity.Entity;
import com.engine.core.game.level.Level;

/**
 * A wing: centred on the plane, oy above its parent, and armed.
 */
public class WingPart extends PlanePart implements Action {

	public WingPart() {
		craft = new Craft();
	}

	@Override
	public void load(av fragment, Level level) {
		super.load(fragment, level);
		loadWeapon(fragment);
	}

	@Override
	public void link(PlanePart parent) {
		x = -width / 2;
		// parent must not be null.
		y = parent.y + offsetY;
		updateBoxes();
	}

	public Entity getEntity() {
		return craft;
	}
}

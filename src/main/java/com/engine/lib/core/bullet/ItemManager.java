/*
 * Tracks enemy-part shots while they fly. launch marks an entity type 1 and lists it, and each
 * update moves it with step() until that returns false, then sets it to type 0 and drops it. An
 * entity set to another type from outside leaves the list on the next update without being moved.
 */
package com.engine.lib.core.bullet;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.Array;
import com.engine.core.game.entity.Entity;
import com.engine.core.util.Disposable;

/**
 * Moves and draws the enemy part shots ("items", owned by the parts' Crafts) while they fly.
 */
public class ItemManager extends b_2 implements Disposable {
	public static ItemManager instance;

	private Array<Entity> flying = new Array<Entity>();

	public static ItemManager getInstance() {
		if (instance == null) {
			instance = new ItemManager();
		}
		return instance;
	}

	public void launch(Entity item) {
		item.setType(1);
		flying.add(item);
	}

	/**
	 * Removes every listed reference to item, so a twice-launched entity is fully cleared; an item
	 * that is not in the list is still set to type 0.
	 */
	public void recycle(Entity item) {
		item.setType(0);
		item.a(false);
		for (int i = flying.size - 1; i >= 0; i--) {
			if (flying.get(i) == item) {
				flying.removeIndex(i);
			}
		}
	}

	public void clearAll() {
		for (int i = 0; i < flying.size; i++) {
			flying.get(i).setType(0);
			flying.get(i).a(false);
		}
		flying.clear();
	}

	public void recycleAll() {
		clearAll();
	}

	public void clearPool() {
		ProjectilePool.instance.clear();
	}

	/**
	 * Items idled elsewhere (type 0) leave the list; the others move, and go idle off-screen.
	 */
	@Override
	public void a(float delta) {
		super.a(delta);
		// Walks backwards so that removeIndex never skips the entry after a removed one.
		for (int i = flying.size - 1; i >= 0; i--) {
			Entity item = flying.get(i);
			if (item.getType() != 1) {
				flying.removeIndex(i);
			} else if (!item.step()) {
				item.setType(0);
				item.a(false);
				flying.removeIndex(i);
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (int i = 0; i < flying.size; i++) {
			flying.get(i).a(batch, parentAlpha);
		}
	}

	@Override
	public void dispose(boolean full) {
		clearAll();
		if (full) {
			instance = null;
		}
	}
}

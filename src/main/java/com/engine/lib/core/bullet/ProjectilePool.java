/*
 * A stack of spare shot entities: obtain pops the most recently freed one, or builds a new Entity
 * when none is spare, and free sets type 0 and pushes it back.
 */
package com.engine.lib.core.bullet;

import com.badlogic.gdx.utils.Array;
import com.engine.core.game.entity.Entity;
import com.engine.core.util.Disposable;

/**
 * Spare player shots, reused by BulletManager.
 */
public class ProjectilePool implements Disposable {
	public static ProjectilePool instance;

	private Array<Entity> free = new Array<Entity>();

	public static ProjectilePool getInstance() {
		if (instance == null) {
			instance = new ProjectilePool();
		}
		return instance;
	}

	public Entity obtain() {
		if (free.size == 0) {
			return new Entity();
		}
		return free.removeIndex(free.size - 1);
	}

	public void free(Entity shot) {
		shot.setType(0);
		free.add(shot);
	}

	/**
	 * Drops only the spares; entities already obtained stay with whoever holds them.
	 */
	public void clear() {
		free.clear();
	}

	@Override
	public void dispose(boolean full) {
		clear();
		if (full) {
			instance = null;
		}
	}
}

/*
 * Holds the enemies of an entry in one lazily built shared group. Callers walk the enemies by
 * index, update them all each step, and ask whether any is still active. dispose(false) empties
 * the group for the next entry. dispose(true) also drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.game.plane.client.actor.enemy;

import com.badlogic.gdx.utils.Array;
import com.engine.core.util.Disposable;

/**
 * The enemies of the current entry, at most one per lane; they are reused across entries.
 */
public class EnemyGroup extends com.badlogic.gdx.e.a.e implements Disposable {
	public static EnemyGroup instance;

	private Array<Enemy> enemies = new Array<Enemy>();

	public static EnemyGroup getInstance() {
		if (instance == null) {
			instance = new EnemyGroup();
		}
		return instance;
	}

	public void add(Enemy enemy) {
		enemies.add(enemy);
		b(enemy);
	}

	public Enemy getEnemy(int i) {
		return enemies.get(i);
	}

	/** Enemies held, alive or not. */
	public int getCount() {
		return enemies.size;
	}

	/**
	 * An empty group also counts as cleared.
	 */
	public boolean isCleared() {
		for (int i = 0; i < enemies.size; i++) {
			if (enemies.get(i).isActive()) {
				return false;
			}
		}
		return true;
	}

	public void update() {
		for (int i = 0; i < enemies.size; i++) {
			enemies.get(i).update();
		}
	}

	@Override
	public void dispose(boolean full) {
		for (int i = 0; i < enemies.size; i++) {
			enemies.get(i).dispose(full);
		}
		enemies.clear();
		w();
		if (full) {
			instance = null;
		}
	}
}

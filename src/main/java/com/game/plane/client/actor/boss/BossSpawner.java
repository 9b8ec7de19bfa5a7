package com.game.plane.client.actor.boss;

import com.engine.core.util.Disposable;

/**
 * Holds the boss of the current wave; one Boss is rebuilt for each entry.
 */
public class BossSpawner extends com.badlogic.gdx.e.a.e implements Disposable {
	public static BossSpawner instance;

	private Boss boss;

	public static BossSpawner getInstance() {
		if (instance == null) {
			instance = new BossSpawner();
		}
		return instance;
	}

	/**
	 * Removes any previous boss, builds it for index and puts its centre at x, its y at y.
	 */
	public Boss spawnBoss(float x, float y, int index) {
		if (boss == null) {
			boss = new Boss();
		} else {
			boss.a();
		}
		boss.init(index);
		boss.c(x, y);
		b(boss);
		return boss;
	}

	public Boss getBoss() {
		return boss;
	}

	@Override
	public void dispose(boolean full) {
		if (boss != null) {
			boss.dispose(full);
		}
		w();
		if (full) {
			boss = null;
			instance = null;
		}
	}
}

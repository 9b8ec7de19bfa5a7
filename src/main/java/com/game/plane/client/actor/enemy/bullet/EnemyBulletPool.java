/*
 * Keeps a fixed set of boss bullets, all added up front, that are fired, moved and hidden again
 * instead of being created and freed. fire reuses the first hidden bullet. update moves each
 * flying one and checks it against the player's hit box. hide returns a bullet to the pool and
 * sets its type back to 0.
 */
package com.game.plane.client.actor.enemy.bullet;

import com.badlogic.gdx.utils.Array;
import com.engine.core.game.entity.Entity;
import com.engine.core.util.Disposable;
import com.game.plane.client.actor.player.PlayerPlane;

/**
 * The boss's aimed shots: prebuilt hidden bullets, fired, moved and checked against the player.
 */
public class EnemyBulletPool extends com.badlogic.gdx.e.a.e implements Disposable {
	public static EnemyBulletPool instance;

	private Array<EnemyBullet> bullets = new Array<EnemyBullet>();

	public static EnemyBulletPool getInstance() {
		if (instance == null) {
			instance = new EnemyBulletPool();
		}
		return instance;
	}

	public void add(EnemyBullet bullet) {
		bullets.add(bullet);
		b(bullet);
	}

	public boolean isEnabled() {
		return i();
	}

	public boolean hasActive() {
		for (int i = 0; i < bullets.size; i++) {
			if (bullets.get(i).i()) {
				return true;
			}
		}
		return false;
	}

	public void update() {
		PlayerPlane player = PlayerPlane.getInstance();
		for (int i = 0; i < bullets.size; i++) {
			EnemyBullet bullet = bullets.get(i);
			if (!bullet.i()) {
				continue;
			}
			if (!bullet.step()) {
				hide(bullet);
			} else if (Entity.overlaps(bullet.getBounds(), player.getBounds())) {
				// The bullet is hidden after a hit even when hurt ignores the damage, so one shot
				// never strikes twice.
				player.hurt(bullet.getDamage());
				hide(bullet);
			}
		}
	}

	/** Fires the first hidden bullet; false when all fly. */
	public boolean fire(float x, float y, float vx, float vy) {
		for (int i = 0; i < bullets.size; i++) {
			if (!bullets.get(i).i()) {
				bullets.get(i).fire(x, y, vx, vy);
				return true;
			}
		}
		// The pool never grows, so a shot fired while every bullet flies is dropped.
		return false;
	}

	public void hideAll() {
		for (int i = 0; i < bullets.size; i++) {
			hide(bullets.get(i));
		}
	}

	private void hide(EnemyBullet bullet) {
		bullet.a(false);
		bullet.setType(0);
	}

	@Override
	public void dispose(boolean full) {
		// A partial dispose keeps the hidden bullets for the next fight.
		hideAll();
		if (full) {
			bullets.clear();
			w();
			instance = null;
		}
	}
}

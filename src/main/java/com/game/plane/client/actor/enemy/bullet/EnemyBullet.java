/*
 * Wraps the boss's shot region and fires it through Entity.set with the fixed damage and type 1,
 * taking position and velocity from the caller.
 */
package com.game.plane.client.actor.enemy.bullet;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.graphics.g2d.ae;
import com.engine.core.game.entity.Entity;

/**
 * An aimed boss shot; type 1 while it flies.
 */
public class EnemyBullet extends Entity {
	/** Damage of one boss shot. */
	static final int DAMAGE = 10;

	private ae bulletRegion;

	public EnemyBullet() {
		bulletRegion = ResourceManager.getRegion("bossBullet");
	}

	public void fire(float x, float y, float vx, float vy) {
		set(bulletRegion, x, y, vx, vy, DAMAGE, 1);
	}
}

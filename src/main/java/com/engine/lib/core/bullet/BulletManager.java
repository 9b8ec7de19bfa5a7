package com.engine.lib.core.bullet;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.engine.core.game.entity.Entity;
import com.engine.core.util.Disposable;
import com.game.plane.client.item.AnimationManager;

/**
 * The player's shots: they fly upwards, move and draw here, and go back to ProjectilePool when
 * they leave the screen or hit.
 */
public class BulletManager extends b_2 implements Disposable {
	/** Upward speed of a main shot, units per frame. */
	static final float SHOT_SPEED = 12;
	/** Upward speed of an assistant missile. */
	static final float MISSILE_SPEED = 8;
	/** Distance between side-by-side streams. */
	static final float STREAM_SPACING = 16;

	public static BulletManager instance;

	private Array<Entity> shots = new Array<Entity>();

	public static BulletManager getInstance() {
		if (instance == null) {
			ProjectilePool.getInstance();
			instance = new BulletManager();
		}
		return instance;
	}

	/**
	 * streams 1..3 side by side around x; region playerBullet{level}, damage level + 1.
	 */
	public void fire(float x, float y, int streams, int level) {
		ae region = ResourceManager.getRegion("playerBullet" + level);
		for (int i = 0; i < streams; i++) {
			launch(region, x + (i - (streams - 1) / 2f) * STREAM_SPACING, y, SHOT_SPEED, level + 1);
		}
	}

	public void fireMissile(float x, float y, int damage) {
		launch(ResourceManager.getRegion("missile"), x, y, MISSILE_SPEED, damage);
	}

	private void launch(ae region, float x, float y, float speed, int damage) {
		Entity shot = ProjectilePool.instance.obtain();
		shot.set(region, x, y, 0, speed, damage, 1);
		shots.add(shot);
	}

	/**
	 * Sums the damage of the shots overlapping box; each of them shows a hit and is recycled.
	 */
	public int hit(af box) {
		int sum = 0;
		for (int i = shots.size - 1; i >= 0; i--) {
			Entity shot = shots.get(i);
			if (Entity.overlaps(shot.getBounds(), box)) {
				sum += shot.getDamage();
				AnimationManager.instance.spawn(shot.j() + shot.l() / 2, shot.k() + shot.m(), 1);
				shots.removeIndex(i);
				ProjectilePool.instance.free(shot);
			}
		}
		return sum;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (int i = shots.size - 1; i >= 0; i--) {
			Entity shot = shots.get(i);
			if (!shot.step()) {
				shots.removeIndex(i);
				ProjectilePool.instance.free(shot);
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (int i = 0; i < shots.size; i++) {
			shots.get(i).a(batch, parentAlpha);
		}
	}

	/**
	 * Leaves ProjectilePool alone; GameScreen disposes it last.
	 */
	@Override
	public void dispose(boolean full) {
		shots.clear();
		if (full) {
			instance = null;
		}
	}
}

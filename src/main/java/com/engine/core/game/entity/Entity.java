/*
 * A drawable body that also serves as a shot. set gives it a region, position, velocity, damage
 * and type. step moves it each tick and reports whether it is still on the 480 by 800 screen.
 * getBounds and overlaps support hit tests, and owned items are reused through dispose(false).
 */
package com.engine.core.game.entity;

import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.engine.core.util.Disposable;

/**
 * A game body. It is a Group, so it can carry effect sprites, it may own items (the shots of a
 * Craft), and it is the one moving shape every shot uses: region, velocity, damage and type.
 */
public class Entity extends com.badlogic.gdx.e.a.e implements Collidable, Disposable {
	protected Array<Entity> items = new Array<Entity>();
	protected ae region;
	protected float speedX, speedY;
	protected int damage;
	protected int type;
	/**
	 * One rectangle reused by every getBounds call, so a caller must copy it to keep it.
	 */
	protected af bounds = new af();

	public Entity() {
	}

	public Array getItems() {
		return items;
	}

	@Override
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDamage() {
		return damage;
	}

	/**
	 * Takes the region's size and centres the shape on x, y.
	 */
	public void set(ae region, float x, float y, float vx, float vy, int damage, int type) {
		this.region = region;
		// Runs before the centring line so that l() and m() there already reflect this region.
		e(region.r(), region.s());
		c(x - l() / 2, y - m() / 2);
		this.speedX = vx;
		this.speedY = vy;
		this.damage = damage;
		this.type = type;
		a(true);
	}

	/**
	 * Moves by the velocity; false once the shape is wholly off the screen.
	 */
	public boolean step() {
		c(j() + speedX, k() + speedY);
		// Touching an edge counts as off: j() + l() equal to 0 gives false.
		return j() + l() > 0 && j() < GameConfig.screenWidth && k() + m() > 0
				&& k() < GameConfig.screenHeight;
	}

	@Override
	public af getBounds() {
		bounds.a(j(), k(), l(), m());
		return bounds;
	}

	public static boolean overlaps(af r1, af r2) {
		// The comparisons are strict, so rectangles that only share an edge, such as x 0 width 10
		// and x 10, do not overlap.
		return r1.a() < r2.a() + r2.c() && r2.a() < r1.a() + r1.c() && r1.b() < r2.b() + r2.d()
				&& r2.b() < r1.b() + r1.d();
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (region != null) {
			batch.a(region, j(), k(), l(), m());
		}
		super.a(batch, parentAlpha);
	}

	/**
	 * false: every item goes idle (type 0) and is kept; true: the items are dropped.
	 */
	@Override
	public void dispose(boolean full) {
		for (int i = 0; i < items.size; i++) {
			// Type 0 makes the item reusable by PlanePart.run.
			items.get(i).setType(0);
			items.get(i).a(false);
		}
		if (full) {
			items.clear();
		}
	}
}

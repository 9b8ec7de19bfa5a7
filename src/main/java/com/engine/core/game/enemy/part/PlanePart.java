/*
 * Shared state and behaviour of enemy plane parts. load reads the image, hp, offsets and collision
 * rectangles from a fragment. Each subclass's link fixes x and y and rebuilds the boxes, and draw
 * remembers where it drew. reset, isReady, run and isFinished form the Action cycle that WingPart
 * and HeadPart expose. Firing uses the part's Craft, which only those two subclasses create.
 */
package com.engine.core.game.enemy.part;

import com.app.assets.ResourceManager;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.av;
import com.engine.core.game.entity.Craft;
import com.engine.core.game.entity.Entity;
import com.engine.core.game.level.Level;
import com.engine.lib.core.bullet.ItemManager;

/**
 * One piece of an enemy plane, read from a plane-file fragment. Coordinates are plane-local, x = 0
 * on the plane's centre line. Wing and head parts also fire: they wait `delay` ticks, then launch
 * one shot of their Craft every `rate` ticks until `shots` are out.
 */
public abstract class PlanePart {
	/** Damage of one enemy part shot. */
	static final int ITEM_DAMAGE = 10;

	protected Level level;
	protected ae region;
	protected int hp;
	protected float offsetX, offsetY;
	protected float x, y, width, height;
	protected af[] localBoxes;
	/**
	 * Plane-local boxes, rebuilt by updateBoxes on each link; null until the first link.
	 */
	protected af[] boxes;
	/** Where the part was last drawn, in world coordinates; shots start there. */
	protected float drawX, drawY;

	protected Craft craft;
	protected ae itemRegion;
	protected int delay, shots, rate;
	protected float speed;
	private int delayTimer, rateTimer, launched;

	public void load(av fragment, Level level) {
		this.level = level;
		region = ResourceManager.getRegion(fragment.a("url"));
		width = region.r();
		height = region.s();
		hp = fragment.g("hp");
		offsetX = fragment.h("ox");
		offsetY = fragment.h("oy");
		// With no collideRegion children, localBoxes is empty and updateBoxes makes the whole part
		// its single box.
		Array<av> rects = fragment.e("collideRegion");
		localBoxes = new af[rects.size];
		for (int i = 0; i < rects.size; i++) {
			localBoxes[i] = AssetPaths.parseRegion(rects.get(i));
		}
	}

	protected void loadWeapon(av fragment) {
		delay = fragment.g("delay");
		shots = fragment.g("shots");
		rate = fragment.g("rate");
		speed = fragment.h("speed");
		itemRegion = ResourceManager.getRegion("enemyBullet");
	}

	/**
	 * Places the part relative to its parent (null: the root) and computes its boxes.
	 */
	public abstract void link(PlanePart parent);

	protected void updateBoxes() {
		if (localBoxes.length == 0) {
			boxes = new af[] { new af(x, y, width, height) };
			return;
		}
		boxes = new af[localBoxes.length];
		for (int i = 0; i < localBoxes.length; i++) {
			af b = localBoxes[i];
			// Example: a part at x -30, y -40 with local box (5, 5, 10, 10) gives (-25, -35, 10,
			// 10).
			boxes[i] = new af(x + b.a(), y + b.b(), b.c(), b.d());
		}
	}

	public int getHp() {
		return hp;
	}

	public af[] getBoxes() {
		return boxes;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getSpan() {
		return region.r();
	}

	public void draw(u batch, float x, float y) {
		batch.a(region, x, y, width, height);
		// run fires from these, so a part that was never drawn fires from 0, 0.
		drawX = x;
		drawY = y;
	}

	public void reset() {
		// Order of use: reset once, isReady each tick until it returns true, then run each tick
		// until isFinished.
		delayTimer = delay;
		rateTimer = 0;
		launched = 0;
	}

	public boolean isReady() {
		if (delayTimer > 0) {
			// Example: delay 2 gives false, then true; delay 0 is ready on the first call.
			delayTimer--;
		}
		return delayTimer <= 0;
	}

	public void run() {
		// The first run after reset fires at once, since rateTimer goes from 0 to -1. After a shot
		// it is set to rate, so with rate 3 a shot goes out every third tick.
		if (launched >= shots || --rateTimer > 0) {
			return;
		}
		Array items = craft.getShape().getItems();
		for (int i = 0; i < items.size; i++) {
			Entity item = (Entity) items.get(i);
			// Only idle shots of type 0 are reused. If all are in flight, nothing fires and
			// rateTimer keeps falling, so the next tick tries again.
			if (item.getType() == 0) {
				// The shot starts at the horizontal middle of the last draw position and moves
				// straight down at speed.
				item.set(itemRegion, drawX + width / 2, drawY, 0, -speed, ITEM_DAMAGE, 1);
				ItemManager.getInstance().launch(item);
				launched++;
				rateTimer = rate;
				return;
			}
		}
	}

	public boolean isFinished() {
		return launched >= shots;
	}
}

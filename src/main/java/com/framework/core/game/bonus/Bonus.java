package com.framework.core.game.bonus;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.av;
import com.engine.core.game.entity.Entity;

/**
 * A pickup (coin, hp reply, big bonus) that flies to its target and is collected there.
 */
public class Bonus {
	/** Seconds per animation frame. */
	static final float FRAME_TIME = 0.1f;
	/** Seconds a scattering bonus flies outwards before it homes in (move mode 0). */
	static final float SCATTER_TIME = 0.4f;
	/** Distance to the target's centre at which the bonus is collected. */
	static final float COLLECT_DISTANCE = 24;
	/** Blinks per second of a blinking bonus. */
	static final float BLINK_RATE = 8;

	private int type;
	private int value;
	private ae[] frames;
	BonusPool pool;

	private boolean blinking;
	private int moveMode;
	private float x, y;
	private Entity target;
	private float scale = 1;
	private float speed;
	private float time;
	private float scatterX, scatterY;

	public Bonus(av node) {
		type = node.g("type");
		value = node.g("value");
		frames = ResourceManager.getRegions(node.a("url"), node.g("fragments"));
	}

	public Bonus(Bonus template) {
		type = template.type;
		value = template.value;
		frames = template.frames;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public void setBlinking(boolean blinking) {
		this.blinking = blinking;
	}

	/** 0 scatters upwards first, 1 homes in at once. */
	public void setMoveMode(int mode) {
		this.moveMode = mode;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/** Fraction of the remaining distance covered per millisecond. */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void start() {
		time = 0;
		scatterX = z.a(-3, 3);
		scatterY = z.a(2, 5);
	}

	/**
	 * Moves the bonus; true once it reached its target.
	 */
	public boolean update(float delta) {
		time += delta;
		if (moveMode == 0 && time < SCATTER_TIME) {
			x += scatterX;
			y += scatterY;
			return false;
		}
		float tx = target.j() + target.l() / 2;
		float ty = target.k() + target.m() / 2;
		float f = Math.min(1, speed * delta * 1000);
		x += (tx - x) * f;
		y += (ty - y) * f;
		return (tx - x) * (tx - x) + (ty - y) * (ty - y) < COLLECT_DISTANCE * COLLECT_DISTANCE;
	}

	public void draw(u batch) {
		if (blinking && ((int) (time * BLINK_RATE)) % 2 == 1) {
			return;
		}
		ae frame = frames[(int) (time / FRAME_TIME) % frames.length];
		float w = frame.r() * scale;
		float h = frame.s() * scale;
		batch.a(frame, x - w / 2, y - h / 2, w, h);
	}
}

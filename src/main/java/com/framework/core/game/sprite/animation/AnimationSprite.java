package com.framework.core.game.sprite.animation;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;

/**
 * A frame animation actor. Copies share the frames and settings but keep their own time and
 * position. It acts and draws only while active.
 */
public class AnimationSprite extends b_2 {
	private float frameTime;
	private ae[] frames;
	private boolean looping;
	private int mode;
	private int id;
	private af[] collideRegions;
	private boolean active;
	private float time;

	public AnimationSprite(float frameTime, ae[] frames) {
		this.frameTime = frameTime;
		this.frames = frames;
		e(frames[0].r(), frames[0].s());
	}

	public AnimationSprite(AnimationSprite template) {
		this(template.frameTime, template.frames);
		looping = template.looping;
		mode = template.mode;
		id = template.id;
		collideRegions = template.collideRegions;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/** The engine's animation play mode, kept as given. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setCollideRegions(af[] regions) {
		this.collideRegions = regions;
	}

	public void reset() {
		time = 0;
	}

	/** Centres the sprite on x, y. */
	public void setPosition(float x, float y) {
		c(x - l() / 2, y - m() / 2);
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isFinished() {
		return !looping && time >= frameTime * frames.length;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (active) {
			time += delta;
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (active) {
			int index = (int) (time / frameTime);
			index = looping ? index % frames.length : Math.min(index, frames.length - 1);
			batch.a(frames[index], j(), k(), l(), m());
		}
	}
}

package com.framework.core.game.prop;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;

/**
 * An upgrade pickup: its type says what it gives, its probability how often a random drop
 * appears, its score what picking it up adds.
 */
public class Prop {
	/** Seconds per animation frame. */
	static final float FRAME_TIME = 0.15f;

	private int type;
	private float probability;
	private ae[] frames;
	private int startFrame;
	private int limit;
	private int score;

	float x, y;
	int age;
	float time;
	private af bounds = new af();

	public Prop(int type, float prob) {
		this.type = type;
		this.probability = prob;
	}

	public Prop(Prop template) {
		this(template.type, template.probability);
		frames = template.frames;
		startFrame = template.startFrame;
		limit = template.limit;
		score = template.score;
	}

	public void setFrames(ae[] frames, int startFrame) {
		this.frames = frames;
		this.startFrame = startFrame;
	}

	/** Updates the prop stays; -1 for no limit. */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public float getProbability() {
		return probability;
	}

	public int getType() {
		return type;
	}

	public int getScore() {
		return score;
	}

	int getLimit() {
		return limit;
	}

	float getHeight() {
		return frames[0].s();
	}

	af getBounds() {
		bounds.a(x - frames[0].r() / 2f, y - frames[0].s() / 2f, frames[0].r(), frames[0].s());
		return bounds;
	}

	void draw(u batch) {
		ae frame = frames[(startFrame + (int) (time / FRAME_TIME)) % frames.length];
		batch.a(frame, x - frame.r() / 2f, y - frame.s() / 2f, frame.r(), frame.s());
	}
}

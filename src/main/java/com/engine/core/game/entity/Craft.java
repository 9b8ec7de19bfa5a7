/*
 * Four shots are made once, so at most four of one part can be in flight together.
 */
package com.engine.core.game.entity;

/**
 * The gun of a wing or head part. It owns its shots, so no shot is shared between parts; shots in
 * flight have type 1.
 */
public class Craft extends Entity {
	static final int SHOTS = 4;

	public Craft() {
		for (int i = 0; i < SHOTS; i++) {
			items.add(new Entity());
		}
	}

	public Entity getShape() {
		return this;
	}
}

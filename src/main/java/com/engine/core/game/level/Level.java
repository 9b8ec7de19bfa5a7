/*
 * No state is kept; getScaleFactor always returns 1.
 */
package com.engine.core.game.level;

/**
 * Per-plane level settings; only the texture scale is asked for.
 */
public class Level {

	public Level() {
	}

	public float getScaleFactor() {
		return 1;
	}
}

/*
 * Fixed layout constants for a 480 by 800 stage, with centerX 240 and centerY 400, plus a helper
 * that centres an actor.
 */
package com.app.engine.core.config;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.j;

/**
 * Size of the virtual stage every screen lays out in (y up, origin bottom-left).
 */
public final class GameConfig {

	public static final int screenWidth = 480;
	public static final int screenHeight = 800;
	public static final int centerX = screenWidth / 2;
	public static final int centerY = screenHeight / 2;

	/** Logo bottom on the title screen: 30 px below the top edge for the 160 px logo. */
	public static int logoY = screenHeight - 160 - 30;

	private GameConfig() {}

	/**
	 * Centres the actor in the stage on the chosen axes.
	 */
	public static void layout(b_2 actor, j stage, boolean centreX, boolean centreY) {
		if (centreX) {
			// Example: stage.g() of 480 and actor.l() of 160 pass (480 - 160) / 2 = 160.
			actor.b((stage.g() - actor.l()) / 2);
		}
		if (centreY) {
			actor.c((stage.h() - actor.m()) / 2);
		}
	}
}

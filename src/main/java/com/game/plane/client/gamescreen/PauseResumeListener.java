/*
 * On press, calls usePower() on the player plane when one exists. Only a true result clears
 * powerReady and calls a(false) on the power icon and the touch button.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;

class PauseResumeListener extends com.badlogic.gdx.e.a.c.e {

	final GameScreen owner;

	PauseResumeListener(GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		if (owner.playerPlane != null && owner.playerPlane.usePower()) {
			owner.smallPowerIcon.a(false);
			owner.powerReady = false;
			owner.powerTouchButton.a(false);
			owner.powerTouchButton.d();
		}
		return true;
	}
}

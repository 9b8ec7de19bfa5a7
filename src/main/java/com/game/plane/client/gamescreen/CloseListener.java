/*
 * Handles ArmyScreen's back pair. Press calls a(true) on backClickButton. Release calls a(false)
 * on it, plays the click sound, commits options and calls the parent's onBack.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class CloseListener extends com.badlogic.gdx.e.a.c.e {

	final ArmyScreen owner;

	CloseListener(ArmyScreen screen) {
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		boolean flag = false;
		// Returns false without calling super while dialogShown is set; release does nothing then
		// either.
		if (!owner.dialogShown) {
			owner.backClickButton.a(true);

			flag = super.a(event, x, y, pointer, button);
		}

		return flag;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {

		if (!owner.dialogShown) {
			super.b(event, x, y, pointer, button);

			owner.backClickButton.a(false);

			SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);

			// Commits options before onBack, the same step as the switchState(5) exits.
			owner.commitOptions();

			owner.getParentScreen().onBack();
		}
	}

}

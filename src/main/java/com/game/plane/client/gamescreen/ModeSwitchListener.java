/*
 * Handles ArmyScreen's shop pair while no dialog is shown. Press swaps shopButton for
 * shopClickButton. Release swaps them back, commits options and switches the parent to state 5.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class ModeSwitchListener extends com.badlogic.gdx.e.a.c.e {

	final ArmyScreen owner;

	ModeSwitchListener(ArmyScreen screen) {
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// Stays false, with no super call, while dialogShown is set.
		boolean flag = false;
		if (!owner.dialogShown) {

			owner.shopButton.a(false);

			owner.shopClickButton.a(true);

			flag = super.a(event, x, y, pointer, button);
		}
		return flag;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		if (!owner.dialogShown) {
			super.b(event, x, y, pointer, button);

			owner.shopButton.a(true);

			owner.shopClickButton.a(false);
			owner.commitOptions();
			owner.getParentScreen().switchState(5);
			// The click sound plays after the state switch, whereas CloseListener plays it before.
			SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		}
	}

}

/*
 * Handles ArmyScreen's no pair. Press calls a(false) on noButton and a(true) on noClickButton;
 * release calls hideDialog.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;

class OptionsListener extends com.badlogic.gdx.e.a.c.e {

	final ArmyScreen owner;

	OptionsListener(ArmyScreen screen) {
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.noButton.a(false);

		owner.noClickButton.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		owner.hideDialog();

	}

}

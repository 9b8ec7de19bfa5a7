/*
 * Handles ArmyScreen's confirm pair. Release restores the pair, calls a(false) on the back and
 * go-to-shop images, commits options, then switches the parent to state 5.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;

class StartGameListener extends com.badlogic.gdx.e.a.c.e {

	final ArmyScreen owner;

	StartGameListener(ArmyScreen screen) {
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// Press calls a(false) on confirmButton and a(true) on confirmClickButton, then defers to
		// super.
		owner.confirmButton.a(false);
		owner.confirmClickButton.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		owner.confirmButton.a(true);
		owner.confirmClickButton.a(false);
		owner.backButton.a(false);
		owner.gotoShopButton.a(false);
		// Commits options before switchState(5), like ModeSwitchListener. Unlike it, this listener
		// has no dialogShown check.
		owner.commitOptions();
		owner.getParentScreen().switchState(5);
	}

}

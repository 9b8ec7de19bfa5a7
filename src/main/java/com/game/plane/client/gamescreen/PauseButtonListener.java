/*
 * Takes every press on the pause button and, on release, hands control straight to the game
 * screen's parent.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;

class PauseButtonListener extends com.badlogic.gdx.e.a.c.e {
	
	final GameScreen owner;
	
	PauseButtonListener(GameScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// Returns true without calling the base a.
		return true;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		// Leaves through the parent's onBack with no sound or state change here.
		owner.getParentScreen().onBack();
	}

}

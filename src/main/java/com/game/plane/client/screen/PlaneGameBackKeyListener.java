/*
 * Holds the PlaneGame it was built for and calls its onBack when the matching key event comes in.
 */
package com.game.plane.client.screen;

class PlaneGameBackKeyListener extends com.badlogic.gdx.e.a.c.e {
	final PlaneGame owner;

	PlaneGameBackKeyListener(PlaneGame game) {
		super();
		this.owner = game;
	}

	@Override
	public boolean b(com.badlogic.gdx.e.a.f event, int keycode) {
		// Only keycode 67 triggers onBack, but every key, 67 included, also reaches super.a.
		if (keycode == 67)
			this.owner.onBack();
		return super.a(event, keycode);
	}
}

/*
 * On press, calls usePower() on the player plane and passes the event to super. Unlike
 * PauseResumeListener, it ignores the result.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;

class TouchRelayListener extends com.badlogic.gdx.e.a.c.e {
	
	final GameScreen owner;
	
	TouchRelayListener(GameScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.playerPlane.usePower();
		return super.a(event, x, y, pointer, button);
	}

}

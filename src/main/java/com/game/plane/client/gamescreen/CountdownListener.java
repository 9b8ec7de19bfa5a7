package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

class CountdownListener extends com.badlogic.gdx.e.a.c.e {

	final GameScreen owner;
	
	CountdownListener(GameScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// Acts only when shieldActive is set and there is a plane with no shield yet, so an extra
		// tap uses no stored shield.
		if(owner.shieldActive && owner.playerPlane != null && ! owner.playerPlane.hasShield()){
			if(owner.playerPlane != null){
				owner.playerPlane.startShield();
			}
			// each use consumes one stored shield item
			if(--SaveData.buffer[6] == 0){
				// At zero, clearing shieldActive stops any further decrement.
				owner.shieldIcon.a(false);
				owner.shieldActive = false;
			}
		}
		return true;
	}
	
}

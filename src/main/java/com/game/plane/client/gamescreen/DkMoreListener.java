/*
 * Drives CompetitionScreen's more pair. Press calls a(true) on dkMoreClickButton. Release calls
 * a(false) on it, plays the click sound at 0.5 and calls Platform.actions.showMore().
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class DkMoreListener extends com.badlogic.gdx.e.a.c.e {

	final CompetitionScreen owner;
	
	DkMoreListener(CompetitionScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.dkMoreClickButton.a(true);
		// Returns true directly without calling super.a.
		return true;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		owner.dkMoreClickButton.a(false);
		SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		Platform.actions.showMore();
	}

}

/*
 * Handles the competition screen's back button. A press shows the pressed image. A release turns
 * competition mode off, restores the image, plays the click and calls onBack.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class CompetitionBackListener extends com.badlogic.gdx.e.a.c.e {
	
	final CompetitionScreen owner;
	
	CompetitionBackListener(CompetitionScreen screen){
		this.owner = screen;
	}
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.backClickButton.a(true);
		// Returns true without calling the base a, unlike the listeners that defer to it.
		return true;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		// Competition mode is switched off before onBack. StartCompetitionListener is the only
		// listener here that sets it true.
		Platform.actions.setCompetitionMode(false);
		owner.backClickButton.a(false);
		SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		owner.getParentScreen().onBack();
	}

}

package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class StartCompetitionListener extends com.badlogic.gdx.e.a.c.e {
	
	final CompetitionScreen owner;
	
	StartCompetitionListener(CompetitionScreen screen){
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.startClickButton.a(true);
		return true;
	}
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		// Competition mode is set true before switchState(1). Among these listeners, only
		// CompetitionBackListener sets it back to false.
		Platform.actions.setCompetitionMode(true);
		owner.startClickButton.a(false);
		SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		owner.getParentScreen().switchState(1);
	}

}

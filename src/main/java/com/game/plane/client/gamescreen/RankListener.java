/*
 * Drives CompetitionScreen's rank pair in the same way DkMoreListener drives the more pair, but
 * release ends with Platform.actions.showRanking().
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class RankListener extends com.badlogic.gdx.e.a.c.e {
	
	final CompetitionScreen owner;
	
	RankListener(CompetitionScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.rankClickButton.a(true);
		// Returns true directly without calling super.a.
		return true;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		owner.rankClickButton.a(false);
		SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		Platform.actions.showRanking();
	}

}

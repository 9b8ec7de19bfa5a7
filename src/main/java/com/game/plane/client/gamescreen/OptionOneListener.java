/*
 * Turns music on from PausePanel's first option touch area: a sets option1Button's flag and adds
 * actions, and b starts bgMusic and stores 1.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.MusicPlayer;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

class OptionOneListener extends e {

	final PausePanel panel;
	
	OptionOneListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		this.panel.option1Button.a(true);
		this.panel.option1Button.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
		this.panel.option1Button.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
		// Returns a fixed true rather than super.a, unlike OptionTwoListener.
		return true;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		MusicPlayer.enabled =true;
		MusicPlayer.instance.setTrack(GameScreen.bgMusic);
		MusicPlayer.instance.play();
		// The panel builders read flags[0] back into option1Button's flag, so the toggle survives
		// reopening.
		SaveData.flags[0]=1;
	}

}

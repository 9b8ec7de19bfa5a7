package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.MusicPlayer;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

class OptionOneResetListener extends e {

	final PausePanel panel;
	
	OptionOneResetListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	

	
	@Override
	public void b(f event, float x, float y,
			int pointer, int button) {
		super.b(event, x, y, pointer, button);
		// Acts only while MusicPlayer.enabled is set: stops the player, stores 0 in flags[0] and
		// clears option1Button's flag.
		if(MusicPlayer.enabled)
		{
			MusicPlayer.enabled =false;
			MusicPlayer.instance.stop();
			SaveData.flags[0]=0;
			this.panel.option1Button.a(false);
		}
	}
}

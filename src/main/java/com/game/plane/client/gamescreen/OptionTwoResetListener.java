package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

class OptionTwoResetListener extends e {

	final PausePanel panel;
	
	OptionTwoResetListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	

	
	@Override
	public void b(f event, float x, float y,
			int pointer, int button) {
		super.b(event, x, y, pointer, button);
		
		// Acts only while SoundPlayer.enabled is set; unlike the music reset it stops no player,
		// only clears flags[1] and option2Button's flag.
		if(SoundPlayer.enabled)
		{
			SoundPlayer.enabled =false;
			SaveData.flags[1]=0;
			this.panel.option2Button.a(false);
		}
	}
}

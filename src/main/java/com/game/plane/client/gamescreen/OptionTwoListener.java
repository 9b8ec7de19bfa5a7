/*
 * Binds PausePanel's second option touch area: a sets option2Button's flag and adds the same pair
 * of actions as OptionOneListener, and b calls super last.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;

/**
 * Like OptionOneListener but for flags[1]: b sets SoundPlayer.enabled and plays mclickSound at 1.0.
 * OptionTwoResetListener, bound to option2Button, undoes the flag.
 */
class OptionTwoListener extends e {

	final PausePanel panel;
	
	OptionTwoListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		this.panel.option2Button.a(true);
		this.panel.option2Button.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
		this.panel.option2Button.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
		// Unlike OptionOneListener, the result here comes from super.a rather than a fixed true.
		return super.a(event, x, y, pointer, button);
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		SoundPlayer.enabled =true;
		SoundPlayer.instance.play(PlaneGame.mclickSound, 1.0f);
		// The panel builders compare flags[1] with 1 when they create option2Button, so this
		// stored 1 decides its starting flag next time.
		SaveData.flags[1]=1;
		super.b(event, x, y, pointer, button);
	}


}

/*
 * Drives the owning ShopScreen's back button: a passes false to backButton and true to
 * backClickButton, and b reverses that. While enabled is true, b also plays a click and calls the
 * parent screen's onBack.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;

class ShopButtonListener extends com.badlogic.gdx.e.a.c.e
{

	final ShopScreen owner;

	ShopButtonListener(ShopScreen _owner)
	{
		super();
		owner = _owner;
	}

	@Override
	public boolean a(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.backButton.a(false);
		owner.backClickButton.a(true);
		return true;
	}

	@Override
	public void b(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.backButton.a(true);
		owner.backClickButton.a(false);
		// enabled is cleared after the first accepted release, so further releases do not call
		// onBack again.
		if(owner.enabled)
		{
			// mclickSound is used when set; otherwise GameScreen.sndClick plays, and onBack runs
			// either way.
			if(PlaneGame.mclickSound != null)
			{
				SoundPlayer.play(PlaneGame.mclickSound, 0.5F);
			} else
			{
				SoundPlayer.play(GameScreen.sndClick, 0.5F);
			}
			owner.getParentScreen().onBack();
			owner.enabled = false;
		}
	}
}

/*
 * Drives the owning ShopScreen's ok button: a passes false to okButton and true to okClickButton,
 * and b reverses that. While enabled is true, b also plays a click and moves the parent screen on.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;

class FightButtonListener extends com.badlogic.gdx.e.a.c.e
{

	final ShopScreen owner;

	FightButtonListener(ShopScreen screen)
	{
		super();
		owner = screen;
	}

	@Override
	public boolean a(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.okButton.a(false);
		owner.okClickButton.a(true);
		return true;
	}

	@Override
	public void b(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.okButton.a(true);
		owner.okClickButton.a(false);
		if(owner.enabled)
		{
			if(PlaneGame.mclickSound != null)
			{
				SoundPlayer.play(PlaneGame.mclickSound, 0.5F);
				// The destination depends on mclickSound. When it is set, Settings.current.openedShop
				// picks screen 1 or 4; when it is null, the screen goes back instead.
				if(Settings.current.openedShop)
				{
					owner.getParentScreen().switchState(1);
				} else
				{
					owner.getParentScreen().switchState(4);
				}
			} else
			{
				SoundPlayer.play(GameScreen.sndClick, 0.5F);
				owner.getParentScreen().onBack();
			}
			// Cleared after one navigation, so later calls to b only reset the two buttons until
			// something sets enabled again.
			owner.enabled = false;
		}
	}
}

/*
 * Touch listener for one MenuItem. a() swaps in the pressed image and returns true. b() restores
 * the normal image and, when y is above 0, plays the click sound at 0.5 and dispatches the stored
 * onClick code to PaySdk, to MainMenuScreen or to the parent screen.
 */
package com.game.plane.client.gamescreen;

import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;
import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;

/**
 * Maps a row's onClick code: -1 help, -2 settings (or the confirm dialog on level 13), -3 and -4
 * screens 7 and 8, -5 rank. Any other value goes to switchState as a screen index.
 */
class MenuItemListener extends com.badlogic.gdx.e.a.c.e
{
	final MainMenuScreen owner;
    private final MenuItem item;
    private final int action;

    MenuItemListener(MainMenuScreen owner, MenuItem item, int action)
    {
        this.owner = owner;
        this.item = item;
        this.action = action;
    }
	
	@Override
	public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
	{
		item.showPressed();
		return true;
	}
	
	@Override
	public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
	{
		// At a y of 0 or below, only the normal image is restored and no action runs.
		if(y > 0)
		{
			item.showNormal();
			SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
			if (action == -1)
			{
				PaySdk.openHelp();
			} else if (action == -2)
			{
				// Only level 13 has the confirm dialog built, so only there is showConfirm called;
				// other levels open PaySdk settings.
				if (Session.getLevel() == 13)
				{
					owner.showConfirm();
				} else
				{
					PaySdk.openSettings();
				}
			} else if (action == -3)
			{
				owner.getParentScreen().switchState(7);
			} else if (action == -4)
			{
				owner.getParentScreen().switchState(8);
			} else if (action == -5)
			{
				PaySdk.showRanking();
			} else
			{
				owner.getParentScreen().switchState(action);
			}
		}else
		{
			item.showNormal();
		}
	}
}

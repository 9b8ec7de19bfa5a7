/*
 * Holds its RewardScreen and reads its receiveClickButton, rewards and selectedIndex; the first
 * override only sets the button with true, and the second resets it after the superclass runs and
 * then pays the reward.
 */
package com.game.plane.client.screen;

import com.app.engine.core.ScreenManager;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

import java.util.Calendar;

/**
 * The daily reward button: pays the coins of today's slot, marks today as received, moves the
 * prompt to the next slot and goes on to the global load, as SplashScreen does.
 */
class ReceiveButtonListener extends com.badlogic.gdx.e.a.c.e {
	final RewardScreen owner;

	ReceiveButtonListener(RewardScreen screen) {
		super();
		this.owner = screen;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.receiveClickButton.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		owner.receiveClickButton.a(false);
		// Coins are kept in SaveData.saveVersion, so the selected slot's reward is added there.
		SaveData.saveVersion += owner.rewards[owner.selectedIndex];
		// Stored the way SaveData.isExpired reads it, the month as Calendar.MONTH.
		Calendar calendar = Calendar.getInstance();
		SaveData.expiryDate[0] = calendar.get(Calendar.YEAR);
		SaveData.expiryDate[1] = calendar.get(Calendar.MONTH);
		SaveData.expiryDate[2] = calendar.get(Calendar.DAY_OF_MONTH);
		// The fourth entry is the next slot, wrapping after 8: index 2 stores 3, and index 7
		// stores 0.
		SaveData.expiryDate[3] = (owner.selectedIndex + 1) % 8;
		// The record is written before any screen change starts.
		SaveData.upload();
		ScreenManager.instance.setActive(false);
		LoadingScreen startScreen = new LoadingScreen(true);
		startScreen.setNextScreen(new PlaneGame());
		ScreenManager.instance.setScreen(startScreen, true);
	}
}

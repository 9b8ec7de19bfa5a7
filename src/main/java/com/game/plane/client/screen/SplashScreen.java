/*
 * Startup screen that shows LogoActor, then in update, once the shared elapsed reaches 2,
 * deactivates the ScreenManager and replaces itself. It goes to a RewardScreen when
 * SaveData.isExpired is true, and otherwise to a global LoadingScreen whose next screen is
 * PlaneGame.
 */
package com.game.plane.client.screen;

import com.app.engine.core.ScreenManager;
import com.app.screen.ViewportScreen;
import com.game.plane.client.data.SaveData;

/**
 * @Description 游戏第一个场景启动类
 */
public class SplashScreen extends ViewportScreen {
	
	public SplashScreen() {
	}
	
	@Override
	public void switchState(int state) {
	}

	@Override
	public void create() {
		super.create();
		stage.a(new LogoActor(this));
	}

	@Override
	public void render() {
		if (stage != null) {
			stage.b();
			stage.a();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		System.gc();
	}
	
	@Override
	public void onLoaded() {
	}

	@Override
	public void onBack() {
	}

	/**
	 * Advanced by LogoActor each time it acts; update compares it against 2.
	 */
	float elapsed;
	
	@Override
	public void update() {
		super.update();
		if (elapsed >= 2) {
			// The expiry check runs against whatever SaveData holds at this point; nothing on this
			// screen loads it.
			if (SaveData.isExpired()) {
				ScreenManager.instance.setActive(false);
				ScreenManager.instance.setScreen(new RewardScreen(), true);
			} else {
				ScreenManager.instance.setActive(false);
				LoadingScreen startScreen = new LoadingScreen(true);
				startScreen.setNextScreen(new PlaneGame());
				ScreenManager.instance.setScreen(startScreen, true);
			}
		}
	}

	

}

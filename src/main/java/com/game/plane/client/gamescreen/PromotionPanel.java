/*
 * Builds a popup with a background, a back button and its click image, a touch area, and three
 * centered key images, each built with its flag false. The constructor builds first and then
 * binds, and the listeners in this package reach back through the package-visible fields. Strings
 * arriving in a(String) are mapped by PaySdk.commandId to choose which key image gets its flag set
 * and the shared pair of actions.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.engine.assets.holder.TextureHolder;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.app.framework.util.sdk.PaySdk;
import com.badlogic.gdx.e.a.b_2;
import com.game.plane.client.data.SaveData;

public class PromotionPanel extends PopupLayer implements com.badlogic.gdx.m {
	
	private com.badlogic.gdx.e.a.b.a promotionBg;
	private com.badlogic.gdx.e.a.b.a backButton;
	com.badlogic.gdx.e.a.b.a backButtonClick;
	
	com.badlogic.gdx.e.a.b.a keyUseImage;
	com.badlogic.gdx.e.a.b.a keySuccessImage;
	com.badlogic.gdx.e.a.b.a keyFailImage;
	private b_2 backTouch;

	public PromotionPanel(BaseScreen screen) {
		super(screen);
		buildLayout();
		bindListeners();
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		float deltaTime = com.badlogic.gdx.g.b.e();
		com.badlogic.gdx.e.a.j stage = getStage();
		stage.a(deltaTime);
		stage.a();
	}
	
	
	/**
	 * Id 0 adds 10000 to SaveData.saveVersion and uploads before showing the success image; id 1
	 * shows the fail image and id 2 the use image, neither touching SaveData.
	 */
	@Override
	public void a(String actionStr) {
		switch (PaySdk.commandId(actionStr)) {
		case 0:
			// Uploaded right away, unlike PausePanel, which only uploads on exit.
			SaveData.saveVersion +=10000;
			SaveData.upload();
			keySuccessImage.a(true);
			keySuccessImage.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
			keySuccessImage.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
			break;
		case 1:
			keyFailImage.a(true);
			keyFailImage.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
			keyFailImage.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
			break;
		case 2:
			keyUseImage.a(true);
			keyUseImage.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
			keyUseImage.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
			break;
		// Any other id leaves every image unchanged.
		default:
			break;
		}
		
	}

	/**
	 * Guarded by the inherited active flag, so repeated calls add no duplicate actors; backTouch
	 * takes its fixed 80, 250, 330, 50 values rather than offsets from the background.
	 */
	public void buildLayout() {
		if (!active) {
			com.badlogic.gdx.e.a.j stage = getStage();
			
			promotionBg = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("promotionBg")).getRegion());
			stage.a(promotionBg);
			backButton =  new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("btnBack")).getRegion());
			backButtonClick = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("btnBackClick")).getRegion());
			backButtonClick.a(false);
			stage.a(backButton);
			stage.a(backButtonClick);
			
			backTouch = new b_2();
			backTouch.b(80, 250, 330, 50);
			stage.a(backTouch);
			
			keyUseImage =  new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("keyUse")).getRegion());
			keyUseImage.f(keyUseImage.l()/2, keyUseImage.m()/2);
			stage.a(keyUseImage);
			
			keySuccessImage =  new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("keySucc")).getRegion());
			keySuccessImage.f(keySuccessImage.l()/2, keySuccessImage.m()/2);
			stage.a(keySuccessImage);
			
			keyFailImage =  new com.badlogic.gdx.e.a.b.a(
					((TextureHolder)ResourceManager.getAsset("keyFail")).getRegion());
			keyFailImage.f(keyFailImage.l()/2, keyFailImage.m()/2);
			stage.a(keyFailImage);
			
			// center the three key dialogs on screen
			keyUseImage.c((GameConfig.screenWidth-keyUseImage.l())/2, (GameConfig.screenHeight-keyUseImage.m())/2);
			keySuccessImage.c((GameConfig.screenWidth-keySuccessImage.l())/2, (GameConfig.screenHeight-keySuccessImage.m())/2);
			keyFailImage.c((GameConfig.screenWidth-keyFailImage.l())/2, (GameConfig.screenHeight-keyFailImage.m())/2);
			
			
			// Each key image starts with its flag false; only a(String) sets it true, and the
			// matching close listener sets it false again.
			keyUseImage.a(false);
			keySuccessImage.a(false);
			keyFailImage.a(false);
			
			active = true;
		}
	}

	@Override
	public void show() {
		com.badlogic.gdx.g.d.a(getStage());
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Must follow buildLayout, which creates every actor bound here; the key images get close
	 * listeners and backButton gets BackListener.
	 */
	public void bindListeners() {
		backButton.b(new BackListener(this));
		keyUseImage.b(new KeyUseCloseListener(this));
		keySuccessImage.b(new KeySuccessCloseListener(this));
		keyFailImage.b(new KeyFailCloseListener(this));
		backTouch.b(new BackTouchListener(this));
	}

	/**
	 * Empty; the constructor builds through buildLayout instead.
	 */
	public void buildPanel() {
		
	}

	@Override
	public void update() {
		
	}

	@Override
	public void resize() {
		
	}
}

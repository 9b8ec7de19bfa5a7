/*
 * Reward panel built from the loginPanel atlas: a background, a receive button with a hidden
 * pressed image at the same place, and a prompt image placed over one of eight slots. The slot
 * comes from SaveData.expiryDate[3]. Clicks on the receive button go to a ReceiveButtonListener.
 */
package com.game.plane.client.screen;

import com.app.engine.core.config.GameConfig;
import com.app.screen.StageScreen;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.e.a.b.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.r;
import com.game.plane.client.data.SaveData;

/**
 * @Description 奖励界面
 */
public class RewardScreen extends StageScreen {
	a bgImage;
	a receiveButton;
	a receiveClickButton;
	a promptImage;
	
	final int[] rewards = new int[] { 200, 400, 600, 900, 1200, 1500, 2000, 3000 };
	/**
	 * Taken from SaveData.expiryDate[3]; a value outside 0..7 makes the positions lookup throw.
	 */
	int selectedIndex;
	
	@Override
	public void switchState(int state) {}

	@Override
	public void create() {
		super.create();
		x atlas = AssetPaths.loadAtlas("image/ui/login/loginPanel.ttp");

		// image
		ae region = new ae(AssetPaths.findRegion(atlas, "loginBg"));
		region.k().a(r.Linear, r.Linear);
		bgImage = new a(region);

		// button
		region = new ae(AssetPaths.findRegion(atlas, "btnReceive"));
		region.k().a(r.Linear, r.Linear);
		receiveButton = new a(region);
		
		region = new ae(AssetPaths.findRegion(atlas, "btnReceiveClick"));
		region.k().a(r.Linear, r.Linear);
		receiveClickButton = new a(region);

		region = new ae(AssetPaths.findRegion(atlas, "prompt"));
		region.k().a(r.Linear, r.Linear);
		promptImage = new a(region);
		
		// layout
		receiveButton.c((GameConfig.screenWidth - receiveButton.l()) / 2.0F, GameConfig.screenHeight - 640);
		
		// The pressed image takes the receive button's j() and k() values and starts hidden.
		receiveClickButton.c(receiveButton.j(), receiveButton.k());
		receiveClickButton.a(false);
		
		// Holds x,y pairs in two rows of four; slot i uses elements 2i and 2i+1. For example, slot
		// 5 reads elements 10 and 11, giving 175 and screenHeight − 545.
		int[] positions = new int[] {
				86, GameConfig.screenHeight - 399, 175, GameConfig.screenHeight - 399, 262, GameConfig.screenHeight - 399, 350, GameConfig.screenHeight - 399,
				86, GameConfig.screenHeight - 545, 175, GameConfig.screenHeight - 545, 262, GameConfig.screenHeight - 545, 350, GameConfig.screenHeight - 545, };
		selectedIndex = SaveData.expiryDate[3];
		promptImage.c(positions[selectedIndex << 1], positions[(selectedIndex << 1) + 1]);
		
		// register
		stage.a(bgImage);
		stage.a(receiveButton);
		stage.a(receiveClickButton);
		stage.a(promptImage);
		
		receiveButton.b(new ReceiveButtonListener(this));
		com.badlogic.gdx.g.d.a(stage);
		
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
		promptImage = null;
		bgImage = null;
		receiveClickButton = null;
		// Only the receive button gets a() called before its reference is cleared.
		receiveButton.a();
		receiveButton = null;
	}

	@Override
	public void onLoaded() {
		
	}

	@Override
	public void onBack() {}
	
}

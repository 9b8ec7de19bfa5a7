/*
 * Draws one frame of a looping animation, centred by halving the leftover space, each time its
 * a(batch, alpha) draw method is called. It adds com.badlogic.gdx.g.b.e() to the elapsed field it
 * shares with LoadingScreen and picks the frame from that total.
 */
package com.game.plane.client.screen;

import com.app.engine.core.config.GameConfig;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;

class LoadingSpinner extends com.badlogic.gdx.e.a.b_2 {
	final LoadingScreen loadingScreen;
	
	private com.badlogic.gdx.graphics.g2d.a_2 spinnerAnimation;

	public LoadingSpinner(LoadingScreen loadingScreen) {
		super();
		this.loadingScreen = loadingScreen;
		this.spinnerAnimation = AssetPaths.loadAnimation("image/ui/loading/loading.xml", 0.1f);
	}
	@Override
	public void a(u batch, float parentAlpha) {
		loadingScreen.elapsed += com.badlogic.gdx.g.b.e();
		ae frame = spinnerAnimation.a(loadingScreen.elapsed, true);
		// If screenWidth is 480 and frame.r() is 64, the x offset is (480 − 64) >> 1 = 208.
		batch.a(frame, (GameConfig.screenWidth - frame.r()) >> 1,
				(GameConfig.screenHeight - frame.s()) >> 1);
	}
}

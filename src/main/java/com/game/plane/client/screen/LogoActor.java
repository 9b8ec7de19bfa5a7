/*
 * Draws the logo animation at 0,0 using SplashScreen's elapsed field, which the a(float) override
 * adds delta to. SplashScreen.update reads the same counter to decide when to move on.
 */
package com.game.plane.client.screen;

import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.graphics.g2d.u;

class LogoActor extends com.badlogic.gdx.e.a.b_2 {
	final SplashScreen splashScreen;
	com.badlogic.gdx.graphics.g2d.a_2 logoAnimation;
	
	public LogoActor(SplashScreen splashScreen) {
		super();
		this.splashScreen = splashScreen;
		this.logoAnimation = AssetPaths.loadAnimation("image/logo/logo.xml", 1f / 6f);
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);
		splashScreen.elapsed += delta;
	}
	
	@Override
	public void a(u batch, float parentAlpha) {
		if (logoAnimation != null) {
			batch.a(logoAnimation.a(splashScreen.elapsed, true), 0, 0);
		}
	}
}

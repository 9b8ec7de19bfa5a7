package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class BackListener extends e {

	final PromotionPanel panel;

	BackListener(PromotionPanel promotionPanel) {
		panel = promotionPanel;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		this.panel.backButtonClick.a(true);
		return super.a(event, x, y, pointer, button);
	}

	/**
	 * Resets backButtonClick's flag, plays mclickSound at 0.5 and calls onBack on the parent
	 * screen, the same close path as ContinueListener.
	 */
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		this.panel.backButtonClick.a(false);
		SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
		this.panel.getParentScreen().onBack();
	}

}

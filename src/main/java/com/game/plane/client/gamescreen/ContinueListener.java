package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

/**
 * Sets continueButtonClick's flag true in a and false in b, then calls onBack on the parent
 * screen.
 */
class ContinueListener extends e {

	final PausePanel panel;

	ContinueListener(PausePanel pausePanel) {
		panel = pausePanel;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		this.panel.continueButtonClick.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		this.panel.continueButtonClick.a(false);
		this.panel.getParentScreen().onBack();
	}

}

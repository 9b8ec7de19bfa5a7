/*
 * Handles the yes choice of PausePanel's confirm dialog: it hides the dialog first, then saves the
 * run's record and switches to a new PlaneGame screen.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

class ConfirmYesListener extends e {

	final PausePanel panel;
	ConfirmYesListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		
		panel.hideConfirmDialog();
		panel.saveRecordAndExit();
		return true;
	}

}

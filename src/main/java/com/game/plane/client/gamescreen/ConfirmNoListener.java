/*
 * Handles the no choice of PausePanel's confirm dialog: a prints a trace line, hides the dialog
 * and reports the event as handled.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

class ConfirmNoListener extends e {

	final PausePanel panel;
	
	ConfirmNoListener(PausePanel pausePanel)
	{
		super();
		this.panel=pausePanel;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		System.out.println("actCancel");
		panel.hideConfirmDialog();
		return true;
	}


}

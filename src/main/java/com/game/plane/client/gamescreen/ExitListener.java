/*
 * Binds PausePanel's exit button: a sets exitButtonClick's flag and b clears it, then either asks
 * for confirmation or saves and leaves at once.
 */
package com.game.plane.client.gamescreen;

import com.engine.core.util.platform.Session;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

class ExitListener extends e {

	final PausePanel panel;

	ExitListener(PausePanel pausePanel) {
		panel = pausePanel;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		this.panel.exitButtonClick.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		this.panel.exitButtonClick.a(false);
		// Only value 11 takes the confirm route, and showConfirmDialog needs the dialog fields,
		// which buildPanel creates for 11.
		if(Session.getLevel()==11  )
		{
			panel.showConfirmDialog();
		}
		else {
			panel.saveRecordAndExit();
		}
	}

}

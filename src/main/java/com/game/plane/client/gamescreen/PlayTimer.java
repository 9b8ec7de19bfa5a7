/*
 * Accumulates elapsed seconds, through a(deltaTime) or addDeltaTime, and reports when limit, 7 *
 * 60 = 420, is reached.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.b_2;

class PlayTimer extends b_2 {

	float elapsed;

	float limit = 7 * 60f;
	
	final GameScreen owner;

	public PlayTimer(GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public void a(float deltaTime) {
		elapsed += deltaTime;
	}

	public boolean isFinished() {
		return elapsed >= limit;
	}
	
	public void addDeltaTime(){
		elapsed += com.badlogic.gdx.g.b.e();
	}

	public String formatElapsed() {
		// For elapsed 3725.9, hours is 1, remainder 125, minute 2 and sec 5, giving
		// "#hour=1#minute=2#second=5".
		int hours = (int) (elapsed / 3600);
		int remainder = (int) (elapsed % 3600);

		int minute = remainder / 60;
		int sec = remainder % 60;
		return "#hour=" + hours + "#minute=" + minute + "#second=" + sec;
	}
}

/*
 * Acts on the press alone: it refunds the whole count of option index at its cost, zeroes the
 * count and hides the tick.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

/**
 * A tap on an option's tick gives the option back: every taken count is refunded and the tick
 * hides. On the last row the shared counter goes back to 0 too.
 */
class OptionListener extends com.badlogic.gdx.e.a.c.e {

	private final int index;

	private final int count;

	final ArmyScreen owner;

	OptionListener(ArmyScreen screen, int index, int count) {
		this.owner = screen;
		this.index = index;
		this.count = count;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// A count of 3 at a cost of 400 returns 1200; at count 0 nothing is added.
		owner.score += owner.optionCounts[index] * owner.optionCosts[index];
		owner.coinLabel.setNumber(owner.score);
		owner.optionCounts[index] = 0;
		owner.optionButtons[index].a(false);
		// count is the number of rows, so count - 1 is the last row.
		if (index == count - 1) {
			owner.countLabel.setValue(0);
		}
		SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
		return true;
	}
}

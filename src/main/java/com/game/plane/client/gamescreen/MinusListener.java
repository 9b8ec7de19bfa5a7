/*
 * A press that finds a count above 0 takes one level off option index, refunds its cost to
 * owner.score and refreshes both labels. A release only restores the icon.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

/**
 * Gives back one level of option index (the mirror of UpgradeListener). Does nothing once the
 * count is 0; the option's tick hides when the count reaches 0.
 */
class MinusListener extends com.badlogic.gdx.e.a.c.e {

	private final int index;

	private final com.badlogic.gdx.e.a.b.a icon;

	final ArmyScreen owner;

	MinusListener(ArmyScreen screen, com.badlogic.gdx.e.a.b.a image, int index) {
		this.owner = screen;
		this.icon = image;
		this.index = index;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		if (this.owner.optionCounts[this.index] <= 0) {
			// Returning false at count 0 leaves score, labels and icon untouched.
			return false;
		}
		this.icon.j(1.5f);
		this.owner.optionCounts[this.index]--;
		// With a cost of 400 and a count of 2, the count drops to 1 and score rises by 400.
		this.owner.score += this.owner.optionCosts[this.index];
		this.owner.coinLabel.setNumber(this.owner.score);
		this.owner.countLabel.setValue(this.owner.optionCounts[this.index]);
		if (this.owner.optionCounts[this.index] == 0) {
			this.owner.optionButtons[this.index].a(false);
		}
		SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
		return true;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		this.icon.j(1f);
	}
}

/*
 * Buys one option per tap against the owning ArmyScreen, reading and writing its score, coinLabel,
 * optionCounts, optionCosts and optionButtons, all by this listener's index.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

/**
 * A tap on an option row takes that option once: its cost leaves the score and its tick pops in.
 * A score too small for it opens the shop dialog. The last row is counted with its plus and minus
 * buttons instead.
 */
class SlotListener extends com.badlogic.gdx.e.a.c.e {

	private final int index;

	private final int count;

	final ArmyScreen owner;

	SlotListener(ArmyScreen screen, int index, int count) {
		this.owner = screen;
		this.index = index;
		this.count = count;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		// The last index returns false at once and never touches the score or the counts.
		if (index == count - 1) {
			return false;
		}
		// An option already taken is given back through its tick, not its row.
		if (owner.optionCounts[index] == 0) {
			// An equal score is enough: a score of 500 and a cost of 200 leave 300, which the
			// label shows before the button is changed and scaled from half size to full over 0.2
			// s.
			if (owner.score >= owner.optionCosts[index]) {
				owner.score -= owner.optionCosts[index];
				owner.coinLabel.setNumber(owner.score);
				owner.optionButtons[index].a(true);
				owner.optionButtons[index].a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
				owner.optionButtons[index].a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.2f,
						com.badlogic.gdx.math.b.F));
				SoundPlayer.play(PlaneGame.buySound, 0.5f);
				// Set last, so a later tap on the same row finds a nonzero count and does nothing,
				// though it still returns true.
				owner.optionCounts[index] = 1;
			} else {
				owner.showDialog();
			}
		}
		return true;
	}
}

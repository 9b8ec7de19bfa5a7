/*
 * Buys one more unit of the option at index for ArmyScreen and pays optionCosts[index] from score.
 * The icon gets j(1.5f) during the press and j(1f) on release.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.PlaneGame;

class UpgradeListener extends com.badlogic.gdx.e.a.c.e {

	private final int index;

	private final com.badlogic.gdx.e.a.b.a icon;

	final ArmyScreen owner;

	UpgradeListener(ArmyScreen screen, int index, com.badlogic.gdx.e.a.b.a image) {
		this.owner = screen;
		this.index = index;
		this.icon = image;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		boolean flag = true;
		// each option can be bought at most 9 times
		if (this.owner.optionCounts[this.index] >= 9) {
			flag = false;
		} else {
			this.icon.j(1.5f);
			// With score 500, cost 300 and count 2, score becomes 200 and count 3. With score 200,
			// only the dialog is shown.
			if (this.owner.score >= this.owner.optionCosts[this.index]) {

				this.owner.score -= this.owner.optionCosts[this.index];
				this.owner.coinLabel.setNumber(this.owner.score);

				// first purchase makes the option's button pop in
				if (this.owner.optionCounts[this.index] == 0) {
					this.owner.optionButtons[this.index].a(true);
					this.owner.optionButtons[this.index].a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
					this.owner.optionButtons[this.index].a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.2f,
							com.badlogic.gdx.math.b.F));
				}
				
				SoundPlayer.instance.play(PlaneGame.buySound, 0.5f);
				
				this.owner.optionCounts[this.index]++;
				// countLabel is a single field, so it shows the count of whichever option was
				// bought last.
				this.owner.countLabel.setValue(this.owner.optionCounts[this.index]);
			} else {
				this.owner.showDialog();
			}
		}
		return flag;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		this.icon.j(1f);

	}

}

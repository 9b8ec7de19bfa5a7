/*
 * Handles the game-over panel's rebirth pair and pays for a revive out of SaveData.saveVersion.
 * owner.owner is the GameScreen.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;

class RebirthListener extends com.badlogic.gdx.e.a.c.e {

	final GameOverPanel owner;
	
	RebirthListener(GameOverPanel panel){
		this.owner = panel;
	}
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		owner.rebirthClickButton.a(true);
		owner.rebirthButton.a(false);
		return super.a(event, x, y, pointer, button);
	}
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		// a rebirth costs 3000 coins; otherwise offer the shop
		if(SaveData.saveVersion >= 3000){
			// Keeps coinCount no larger than what remains. With saveVersion 3500 and coinCount
			// 800, diff is -300, coinCount drops to 500, and saveVersion ends at 500.
			int diff = SaveData.saveVersion - owner.owner.coinCount - 3000;
			if(diff < 0){
				owner.owner.coinCount += diff;
				owner.coinScoreNumber.setNumber(owner.owner.coinCount);
				owner.owner.coinLabel.setNumber(owner.owner.coinCount);
			}
			SaveData.saveVersion -= 3000;
			SaveData.upload();
			// Sets reviveAvailable, hides the panel, shows the game screen again and resets the
			// rebirth pair for the next game over.
			owner.owner.reviveAvailable = true;
			owner.owner.gameOverPanel.hidePanel();
			owner.owner.show();
			owner.rebirthButton.a(true);
			owner.rebirthClickButton.a(false);
		}else{
			// When coins are short, the shop image and the confirm and no images get a(true).
			owner.rebirthClickButton.a(false);
			owner.shopButton.a(true);
			owner.confirmButton.a(true);
			owner.noButton.a(true);			
		}
		super.b(event, x, y, pointer, button);
	}
	
	
	
}

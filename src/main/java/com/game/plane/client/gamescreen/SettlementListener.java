/*
 * Handles ArmyScreen's fight pair when no dialog is shown. Release stores the chosen options and
 * the score in SaveData, uploads them and starts a game through the parent.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;

class SettlementListener extends com.badlogic.gdx.e.a.c.e {
	
	final ArmyScreen owner;
	
	SettlementListener(ArmyScreen screen){
		this.owner = screen;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		boolean flag = false;
		if(!owner.dialogShown){
			owner.fightClickButton.a(true);
			owner.fightButton.a(false);
			flag =  super.a(event, x, y, pointer, button);
		}
		return flag;
	}
	
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		if(!owner.dialogShown){
			super.b(event, x, y, pointer, button);
			owner.fightClickButton.a(false);
			owner.fightButton.a(true);
			SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
			// This assigns the array itself, not a copy, so later writes through SaveData.buffer,
			// such as CountdownListener's decrement of slot 6, also change owner.optionCounts.
			SaveData.buffer = owner.optionCounts;
			SaveData.saveVersion = owner.score;
			SaveData.upload();
			if (Platform.channel.getLevel() == 13) {
				Platform.actions.setScene(4);
			}
			((PlaneGame) owner.getParentScreen()).startGame();
		}
	}

}

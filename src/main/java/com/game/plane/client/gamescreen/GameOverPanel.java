/*
 * Builds GameScreen's game-over group: a centered panel with score and coin labels, two
 * DigitLabels, and rebirth and OK pairs. It also holds a shop image with confirm and no pairs,
 * which start with a(false) and are switched on by RebirthListener when coins are short. show
 * fills the numbers from the owner and calls a(true). hidePanel calls a(false) and clears
 * gameOver. release frees actors, then calls w().
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.engine.core.config.GameConfig;
import com.engine.lib.core.display.DigitLabel;
import com.app.engine.platform.Platform;
import com.app.engine.util.Releasable;

class GameOverPanel extends com.badlogic.gdx.e.a.e implements Releasable {
	private com.badlogic.gdx.e.a.b.a panel = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("gameOverPanel"));
	private com.badlogic.gdx.e.a.b.a scoreLabel;
	private com.badlogic.gdx.e.a.b.a coinLabel;
	
	com.badlogic.gdx.e.a.b.a rebirthButton;
	com.badlogic.gdx.e.a.b.a rebirthClickButton;
	private com.badlogic.gdx.e.a.b.a okButton;
	com.badlogic.gdx.e.a.b.a okClickButton;
	private DigitLabel gameScoreNumber;
	DigitLabel coinScoreNumber;
	
	com.badlogic.gdx.e.a.b.a shopButton;
	com.badlogic.gdx.e.a.b.a confirmButton;
	com.badlogic.gdx.e.a.b.a confirmClickButton;
	com.badlogic.gdx.e.a.b.a noButton;
	com.badlogic.gdx.e.a.b.a noClickButton;
	
	final GameScreen owner;
	
	public GameOverPanel(GameScreen screen) {
		this.owner = screen;
		// With screenWidth 480 and l() of 400, x is 40. This y is reused below as the base for the
		// OK image and both number labels.
		float x = (GameConfig.screenWidth - panel.l()) / 2;
		float y = (GameConfig.screenHeight - panel.m()) / 2;
		panel.c(x, y);
		b(panel);
		scoreLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("scoreUI"));
		// x centers the label inside the panel. The panel-relative heights are 280 for the score
		// label, 200 for the coin label and 120 for the rebirth image.
		scoreLabel.b(panel.j() + (panel.l() - scoreLabel.l()) / 2);
		scoreLabel.c(panel.k() + 280);
		b(scoreLabel);
		coinLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("coinUI"));
		coinLabel.b(panel.j() + (panel.l() - coinLabel.l()) / 2);
		coinLabel.c(panel.k() + 200);
		b(coinLabel);
		
		rebirthButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnRebirth"));
		rebirthButton.b(panel.j() + (panel.l() - rebirthButton.l()) / 2);
		rebirthButton.c(panel.k() + 120f);
		b(rebirthButton);
		rebirthClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnRebirthClick"));
		rebirthClickButton.b(rebirthButton.j());
		rebirthClickButton.c(rebirthButton.k());
		rebirthClickButton.a(false);
		b(rebirthClickButton);
		
		okButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnGameOK"));
		okButton.b(GameConfig.centerX - okButton.l() / 2);
		okButton.c(y + 30);
		b(okButton);
		
		okClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnGameOKClick"));
		okClickButton.c(okButton.j(), okButton.k());
		okClickButton.a(false);
		b(okClickButton);
		// The score number uses alignment 0 at centerX, y + 282, with spacing -16. The coin number
		// uses alignment 2 at centerX + 90 and y + 216, and rolls.
		gameScoreNumber = new DigitLabel("gameScore", 10);
		gameScoreNumber.c(false);
		gameScoreNumber.setAlignment(0);
		gameScoreNumber.b((float) GameConfig.centerX);
		gameScoreNumber.c(y + 282);
		gameScoreNumber.setSpacing(-16);
		b(gameScoreNumber);
		
		coinScoreNumber = new DigitLabel("coinScore", 5);
		coinScoreNumber.setAlignment(2);
		coinScoreNumber.b((float) (GameConfig.centerX + 90));
		coinScoreNumber.c(y + 200 + 16);
		coinScoreNumber.c(false);
		coinScoreNumber.setRolling(true, 1);
		b(coinScoreNumber);
		
		shopButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("gotoShop"));
		// The shop image is screen-centered. confirm sits 40 in from its right edge and no sits 40
		// in from its left edge, both 24 above its k().
		shopButton.c((GameConfig.screenWidth - shopButton.l())
				/ 2, (GameConfig.screenHeight - shopButton.m()) / 2);
		shopButton.a(false);
		b(shopButton);

		confirmButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnConfirm"));
		confirmButton.a(false);
		confirmButton.c((shopButton.j() + shopButton.l() - confirmButton.l() - 40),
				shopButton.k() + 24);
		b(confirmButton);

		confirmClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnConfirmClick"));
		confirmClickButton.a(false);
		confirmClickButton.c(confirmButton.j(),confirmButton.k());
		b(confirmClickButton);

		noButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnNo"));
		noButton.c(shopButton.j() + 40, shopButton.k() + 24);
		noButton.a(false);
		b(noButton);

		noClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("btnNoClick"));
		noClickButton.a(false);
		noClickButton.c(noButton.j(), noButton.k());
		b(noClickButton);
		// The whole group starts with a(false). show passes true.
		a(false);
		bindListeners();
	}

	private void bindListeners() {
		rebirthButton.b(new RebirthListener(this));
		
		// Click twins and the shop image get no listener; the listeners on the normal images drive
		// them.
		confirmButton.b(new OptionTouchListener(this));
		noButton.b(new SoundTouchListener(this));
		
		okButton.b(new ScoreSaveListener(this));
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.u batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	}

	@Override
	public void release(boolean force) {
		// Each DigitLabel gets dispose(true) before a(). The fields are nulled, so show must not
		// run after release.
		coinScoreNumber.dispose(true);
		gameScoreNumber.dispose(true);
		
		coinScoreNumber.a();
		gameScoreNumber.a();
		coinScoreNumber = null;
		gameScoreNumber = null;
		
		okClickButton.a();
		okClickButton = null;
		
		okButton.a();
		okButton = null;
		
		scoreLabel.a();
		scoreLabel = null;
		
		coinLabel.a();
		coinLabel = null;
		
		rebirthButton.a();
		rebirthButton = null;
		
		rebirthClickButton.a();
		rebirthClickButton = null;
		
		w();
	}
	
	public void show(){
		coinScoreNumber.setNumber(owner.coinCount);
		gameScoreNumber.setNumber(owner.scoreCount);
		// RebirthListener's press called a(false) on rebirthButton, so show turns it back on for
		// every game over.
		rebirthButton.a(true);
		this.a(true);
		com.badlogic.gdx.g.d.a(owner.hudStage);
		int mode = Platform.channel.getLevel();
		// Platform.actions.onGameOver() runs only on channel levels 1 and 2.
		if(mode == 1 || mode == 2){
			Platform.actions.onGameOver();
		}
	}
	
	public void hidePanel(){
		this.a(false);
		// RebirthListener calls this before owner.show(), so gameOver is already false when the
		// screen is shown again.
		owner.gameOver = false;
		owner.gameOverImage.a(false);
	}

}

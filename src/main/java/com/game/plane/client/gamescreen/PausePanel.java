/*
 * Builds and runs the pause popup over a game: the constructor lays out actors once, then binds
 * listeners, and both steps branch on Session.getLevel() with matching value sets. Listeners in
 * this package call back into showConfirmDialog, hideConfirmDialog, saveRecordAndExit and the
 * package-visible button fields, and the option fields share their on/off state with
 * SaveData.flags. saveRecordAndExit folds the run's coin and score into SaveData, uploads, and
 * replaces the active screen with a new PlaneGame.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.ScreenManager;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.app.engine.util.AssetPaths;
import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;
import com.badlogic.gdx.e.a.b_2;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;

import java.util.Calendar;

/**
 * Pause popup whose layout depends on Session.getLevel(): option toggles with a confirm dialog,
 * option toggles only, or just exit and continue. Each pressable button pairs a base image with a
 * *Click image at the same spot.
 */
public class PausePanel extends PopupLayer {
	
	/**
	 * The backdrop: every other actor's offsets are measured from its j() and k() values, so it is
	 * created before any builder runs.
	 */
	private com.badlogic.gdx.e.a.b.a pausePanel;
	private com.badlogic.gdx.e.a.b.a continueButton;
	/**
	 * Package-visible so ContinueListener can pass true and false to its a.
	 */
	com.badlogic.gdx.e.a.b.a continueButtonClick;

	private com.badlogic.gdx.e.a.b.a exitButton;
	/**
	 * Package-visible so ExitListener can pass true and false to its a.
	 */
	com.badlogic.gdx.e.a.b.a exitButtonClick;

	/**
	 * Both option fields stay null in the plain layout; bindOptionListeners and dispose check for
	 * that.
	 */
	com.badlogic.gdx.e.a.b.a option1Button;
	com.badlogic.gdx.e.a.b.a option2Button;
	/**
	 * OptionOneListener and OptionTwoListener are bound to these touch areas, while the reset
	 * listeners go on the button images.
	 */
	private b_2 option1Touch;
	private b_2 option2Touch;
	
	/**
	 * Created only by buildConfirmPanel, so dispose uses it as the marker for freeing the yes and
	 * no areas too.
	 */
	private com.badlogic.gdx.e.a.b.a confirmDialog;
	
	private b_2 confirmYesButton ;
	private b_2 confirmNoButton ;

	/**
	 * Left null by the plain layout; showConfirmDialog passes true to it together with the dialog.
	 */
	private com.badlogic.gdx.e.a.b.a gameOverBg;

	/**
	 * buildPanel must run first, because bindListeners uses continueButton and exitButton without
	 * null checks.
	 */
	public PausePanel(BaseScreen screen) {
		super(screen);
		buildPanel();
		bindListeners();
	}

	/**
	 * Used for values 17 and 10; it creates the same actors as buildConfirmPanel minus the dialog
	 * and its two areas. posY+221+84 gives posY+305 for the first touch area and posY+136+84 gives
	 * posY+220 for the second, 85 apart.
	 */
	private void buildOptionPanel()
	{
		com.badlogic.gdx.e.a.j stage = getStage();
		float posX = pausePanel.j();
		float posY = pausePanel.k();
		
		option1Touch = new b_2();
		option1Touch.b(90, GameConfig.screenHeight -250, 178, 58);
		option1Touch.c(posX+302, posY+221+84);
		stage.a(option1Touch);
		
		option2Touch = new b_2();
		option2Touch.b(90, GameConfig.screenHeight -335, 178, 58);
		option2Touch.c(posX+302, posY+136+84);
		stage.a(option2Touch);
		
		option1Button = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOption"));
		option1Button.a(SaveData.flags[0]==1);
		// The image is offset +4 and +3 from its touch area's j() and k(); the second image uses
		// +4 for both.
		option1Button.c(option1Touch.j()+4, option1Touch.k()+3);
		// Both arguments are half the image's l() and m(), the same pairing used for confirmDialog
		// and PromotionPanel's key images.
		option1Button.f(option1Button.l()/2, option1Button.m()/2);
		stage.a(option1Button);
		
		option2Button = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOption"));
		option2Button.a(SaveData.flags[1]==1);
		option2Button.c(option2Touch.j()+4, option2Touch.k()+4);
		option2Button.f(option2Button.l()/2, option2Button.m()/2);
		stage.a(option2Button);
		
		exitButton = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnExit"));
		exitButton.b(posX + 40);
		exitButton.c(posY + 34);
		stage.a(exitButton);

		exitButtonClick = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnExitClick"));
		exitButtonClick.b(exitButton.j());
		exitButtonClick.c(exitButton.k());
		stage.a(exitButtonClick);
		// hide click image
		exitButtonClick.a(false);

		continueButton = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnContinue"));
		// Mirrors exitButton's 40 inset from the other side: with the panel at 100, its l() 400
		// and the button's l() 120, the value is 100+400-120-40 = 340.
		continueButton.b(posX + pausePanel.l() - continueButton.l() - 40);
		continueButton.c(posY + 34);
		stage.a(continueButton);

		continueButtonClick = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnContinueClick"));
		continueButtonClick.b(continueButton.j());
		continueButtonClick.c(continueButton.k());
		stage.a(continueButtonClick);
		// hide click image
		continueButtonClick.a(false);
		
		gameOverBg = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("gameOverBg"));
		gameOverBg.a(false);
		stage.a(gameOverBg);
	}
	
	/**
	 * Used for values 11, 18, 16, 19, 20 and 21; repeats buildOptionPanel's actors, then adds the
	 * centered confirm dialog and its yes and no areas.
	 */
	private void buildConfirmPanel()
	{
		com.badlogic.gdx.e.a.j stage = getStage();
		float posX = pausePanel.j();
		float posY = pausePanel.k();
		
		option1Touch = new b_2();
		option1Touch.b(90, GameConfig.screenHeight -250, 178, 58);
		option1Touch.c(posX+302, posY+221+84);
		stage.a(option1Touch);
		
		option2Touch = new b_2();
		option2Touch.b(90, GameConfig.screenHeight -335, 178, 58);
		option2Touch.c(posX+302, posY+136+84);
		stage.a(option2Touch);
		
		option1Button = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOption"));
		option1Button.a(SaveData.flags[0]==1);
		option1Button.c(option1Touch.j()+4, option1Touch.k()+3);
		option1Button.f(option1Button.l()/2, option1Button.m()/2);
		stage.a(option1Button);
		
		option2Button = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOption"));
		option2Button.a(SaveData.flags[1]==1);
		option2Button.c(option2Touch.j()+4, option2Touch.k()+4);
		option2Button.f(option2Button.l()/2, option2Button.m()/2);
		stage.a(option2Button);
		
		exitButton = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnExit"));
		exitButton.b(posX + 40);
		exitButton.c(34+posY);
		stage.a(exitButton);

		exitButtonClick = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnExitClick"));
		exitButtonClick.b(exitButton.j());
		exitButtonClick.c(exitButton.k());
		stage.a(exitButtonClick);
		// hide click image
		exitButtonClick.a(false);

		continueButton = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnContinue"));
		continueButton.b(posX + pausePanel.l() - continueButton.l() - 40);
		continueButton.c(34+posY);
		stage.a(continueButton);

		continueButtonClick = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("btnContinueClick"));
		continueButtonClick.b(continueButton.j());
		continueButtonClick.c(continueButton.k());
		stage.a(continueButtonClick);
		// hide click image
		continueButtonClick.a(false);
		
		gameOverBg = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("gameOverBg"));
		gameOverBg.a(false);
		stage.a(gameOverBg);
		
		confirmDialog = new com.badlogic.gdx.e.a.b.a(
				ResourceManager.getRegion("sndConfirm"));
		// Centering: with screenWidth 800 and a dialog l() of 400, the value is (800-400)/2 = 200;
		// the next line does the same with heights.
		confirmDialog.b((GameConfig.screenWidth-confirmDialog.l())/2);
		confirmDialog.c((GameConfig.screenHeight-confirmDialog.m())/2);
		
		confirmDialog.a(false);
		
		confirmDialog.f(confirmDialog.l()/2, confirmDialog.m()/2);
		stage.a(confirmDialog);
		
		// The yes and no areas take their offsets from the dialog's j() and k(), so they are
		// created after the dialog's coordinates are set; they sit at +50 and +220, 170 apart.
		confirmYesButton = new b_2();
		confirmYesButton.b(confirmDialog.j()+50, confirmDialog.k()+40, 130, 60);
		confirmYesButton.a(false);
		stage.a(confirmYesButton);
		// Bound here rather than in bindListeners, since these areas exist only in this layout.
		confirmYesButton.b(new ConfirmYesListener(this));
		
		confirmNoButton= new b_2();
		confirmNoButton.b(confirmDialog.j()+220, confirmDialog.k()+40, 130, 60);
		confirmNoButton.a(false);
		stage.a(confirmNoButton);
		confirmNoButton.b(new ConfirmNoListener(this));
	}
	
	/**
	 * Each null check covers a layout that left the field unset, although bindListeners only calls
	 * this for the toggle layouts.
	 */
	private void bindOptionListeners()
	{
		if(option1Touch!=null)
		{
		option1Touch.b(new OptionOneListener(this));
		}
		if(option2Touch!=null)
		{
		option2Touch.b(new OptionTwoListener(this));
		}
		if(option1Button!=null)
		{
		option1Button.b(new OptionOneResetListener(this));
		}
		if(option2Button!=null)
		{
		option2Button.b(new OptionTwoResetListener(this));
		}
	}
	
	
	/**
	 * Precondition: buildConfirmPanel ran, since in the other layouts confirmDialog and the yes
	 * and no fields are null. ExitListener calls it only for value 11, which is in the confirm
	 * set.
	 */
	final void showConfirmDialog() {
		gameOverBg.a(true);
		confirmDialog.a(true);
		confirmDialog.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
		confirmDialog.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
		confirmYesButton.a(true);
		confirmNoButton.a(true);
	}
	
	/**
	 * Undoes the four flags set by showConfirmDialog; ConfirmYesListener calls it before
	 * saveRecordAndExit and ConfirmNoListener calls it alone.
	 */
	final void hideConfirmDialog()
	{
		gameOverBg.a(false);
		confirmDialog.a(false);
		confirmYesButton.a(false);
		confirmNoButton.a(false);
	}
	
	/**
	 * Reached from ExitListener directly or from ConfirmYesListener, and it reads
	 * GameScreen.instance, so that screen must still be set.
	 */
	final void saveRecordAndExit()
	{
		// The coin label's score is added into SaveData.saveVersion, the same field PromotionPanel
		// raises by 10000.
		SaveData.saveVersion+=GameScreen.instance.coinLabel.getScore();
		// A result of -1 means the score did not place; any other value is the index where the
		// parallel arrays get a new entry.
		int recordIndex =AssetPaths.insertRank(SaveData.scores, GameScreen.instance.scoreLabel.getScore(),true);
		if(recordIndex!=-1)
		{
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, hence the +1; the three parts are joined with slashes
			// and no zero padding.
			int month = now.get(Calendar.MONTH)+1;
			int day = now.get(Calendar.DAY_OF_MONTH);
			// Shifts entries from recordIndex down by one to open a slot and drops the last: with
			// length 10 and recordIndex 3, elements 3 to 8 move to 4 to 9. bestTimes is shifted
			// the same way, so the arrays stay aligned by index.
			System.arraycopy(SaveData.playerNames, recordIndex, SaveData.playerNames, recordIndex+1, SaveData.playerNames.length-recordIndex-1);
			SaveData.playerNames[recordIndex]=null;
			SaveData.playerNames[recordIndex]=year+"/"+month+"/"+day;
			System.arraycopy(SaveData.bestTimes, recordIndex, SaveData.bestTimes, recordIndex+1, SaveData.bestTimes.length-recordIndex-1);
			SaveData.bestTimes[recordIndex]=GameScreen.instance.getPlayerIndex();
		}
		// Runs whether or not the score placed, since saveVersion was changed above in every case.
		SaveData.upload();
		ScreenManager.instance.setActive(false);
		ScreenManager.instance
		.setScreen(new PlaneGame(), true);
	}
	
	/**
	 * Guarded by the inherited active flag, so a second call adds no duplicate actors; the plain
	 * branch uses a vertical offset of 24 where the toggle layouts use 34.
	 */
	public void buildPanel() {
		if (!active) {
			com.badlogic.gdx.e.a.j stage = getStage();
			pausePanel = new com.badlogic.gdx.e.a.b.a(
					ResourceManager.getRegion("pausePanel"));
			GameConfig.layout(pausePanel, stage, true, true);
			stage.a(pausePanel);
			// these modes get the option toggles plus an exit confirmation dialog
			if(Session.getLevel()==11 || Session.getLevel()==18||Session.getLevel()==16 ||Session.getLevel()==19
					||Session.getLevel()==20 || Session.getLevel()==21)
			{
				buildConfirmPanel();
			}
			// these modes get the option toggles only
			else if(Session.getLevel()==17 || Session.getLevel()==10)
			{
				buildOptionPanel();
			}
			else {
				// Plain layout for every other value: only exit and continue, so the option,
				// dialog and gameOverBg fields stay null.
				exitButton = new com.badlogic.gdx.e.a.b.a(
						ResourceManager.getRegion("btnExit"));
				exitButton.b(pausePanel.j() + 40);
				exitButton.c(pausePanel.k() + 24);
				stage.a(exitButton);

				exitButtonClick = new com.badlogic.gdx.e.a.b.a(
						ResourceManager.getRegion("btnExitClick"));
				exitButtonClick.b(exitButton.j());
				exitButtonClick.c(exitButton.k());
				stage.a(exitButtonClick);
				// hide click image
				exitButtonClick.a(false);

				continueButton = new com.badlogic.gdx.e.a.b.a(
						ResourceManager.getRegion("btnContinue"));
				continueButton.b(pausePanel.j() + pausePanel.l()
						- continueButton.l() - 40);
				continueButton.c(pausePanel.k() + 24);
				stage.a(continueButton);

				continueButtonClick = new com.badlogic.gdx.e.a.b.a(
						ResourceManager.getRegion("btnContinueClick"));
				continueButtonClick.b(continueButton.j());
				continueButtonClick.c(continueButton.k());
				stage.a(continueButtonClick);
				// hide click image
				continueButtonClick.a(false);
			}
			active = true;
		}
	}

	/**
	 * The option and confirm blocks test one field each and free the rest unchecked, relying on
	 * each layout building its group whole.
	 */
	@Override
	public void dispose() {
		// dispose UI
		pausePanel.a();
		pausePanel = null;
		continueButton.a();
		continueButton = null;
		continueButtonClick.a();
		continueButtonClick = null;

		exitButton.a();
		exitButton = null;
		exitButtonClick.a();
		exitButtonClick = null;
		
		if(option1Button!=null)
		{
			option1Button.a();
			option1Button = null;
			
			option2Button.a();
			option2Button = null;
			
			option1Touch.a();
			option1Touch = null;
			
			option2Touch.a();
			option2Touch = null;
		}
		if(confirmDialog!=null)
		{
			confirmNoButton.a();
			confirmNoButton = null;
			
			confirmYesButton.a();
			confirmYesButton = null;
			
			confirmDialog.a();
			confirmDialog = null;
		}
		
		if(gameOverBg!=null)
		{
			gameOverBg.a();
			gameOverBg = null;
		}
		super.dispose();
	}

	@Override
	public void show() {
		com.badlogic.gdx.g.d.a(getStage());
		// Only for value 13, which gets the plain layout, is scene 0 passed to PaySdk when the
		// popup is shown.
		if(Session.getLevel()==13)
		{
			PaySdk.setScene(0);
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Passes the value read into deltaTime to the stage's a, then calls its no-argument a; batch
	 * is not used.
	 */
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		float deltaTime = com.badlogic.gdx.g.b.e();
		com.badlogic.gdx.e.a.j stage = getStage();
		stage.a(deltaTime);
		stage.a();
	}

	/**
	 * The value list is the union of the two toggle sets in buildPanel, so bindOptionListeners
	 * runs only where option fields were built.
	 */
	public void bindListeners() {
		continueButton.b(new ContinueListener(this));
		exitButton.b(new ExitListener(this));
		if(Session.getLevel()==11 || Session.getLevel()==17||Session.getLevel()==18||Session.getLevel()==10
				||Session.getLevel()==16 || Session.getLevel()==19||Session.getLevel()==20
				|| Session.getLevel()==21)
		{
			bindOptionListeners();
		}
	}

	@Override
	public void update() {
		
	}

	@Override
	public void resize() {
		
	}
}

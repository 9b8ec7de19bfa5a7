/*
 * Top-level game screen that owns the menu pages and moves between them by an int state. create
 * only registers the title audio paths and shows a LoadingScreen. onLoaded builds the pages,
 * enters state 0, starts the title music and fills the static sound fields that other classes
 * play. switchState hides the current page, picks the page for the new state and shows it, while
 * onBack uses previousState to decide where back leads. update refreshes the FPS text, the music
 * and the current page and performs any requested exit; dispose frees all of it.
 */
package com.game.plane.client.screen;

import com.app.assets.ResourceManager;
import com.app.engine.core.ScreenManager;
import com.app.engine.core.audio.MusicPlayer;
import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.app.screen.ViewportDisposingScreen;
import com.app.screen.popup.PopupLayer;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.platform.Session;
import com.app.framework.util.sdk.PaySdk;
import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.b;
import com.game.plane.client.gamescreen.AboutPage;
import com.game.plane.client.gamescreen.ArmyScreen;
import com.game.plane.client.gamescreen.CompetitionScreen;
import com.game.plane.client.gamescreen.HelpPage;
import com.game.plane.client.gamescreen.MainMenuScreen;
import com.game.plane.client.screen.gamescreen.PlayScreen;
import com.game.plane.client.gamescreen.PromotionPanel;
import com.game.plane.client.screen.gamescreen.SelectScreen;
import com.game.plane.client.gamescreen.Settings;
import com.game.plane.client.gamescreen.ShopScreen;

// 游戏场景
public class PlaneGame extends ViewportDisposingScreen {
	/**
	 * Static so other classes can play them without a PlaneGame reference; they are null until
	 * onLoaded runs and again after dispose.
	 */
	public static a titleMusic;
	public static b mclickSound;
	public static b buySound;
	public static b noMoneySound;
	private PopupLayer mainMenuScreen;
	private Settings settingsScreen;
	private PopupLayer playScreen;
	private PopupLayer armyScreen;
	private PopupLayer selectScreen;
	private PopupLayer shopScreen;
	private PopupLayer helpScreen;
	private PopupLayer aboutScreen;
	private PopupLayer promotionScreen;
	private PopupLayer competitionScreen;
	private PopupLayer currentScreen;
	private int state;
	/**
	 * Holds the state left by the latest switchState; onBack reads it in states 1 and 5 to return
	 * to where the player came from.
	 */
	private int previousState = -1;
	MusicPlayer musicPlayer;
	SoundPlayer soundPlayer;
	/**
	 * One shared buffer, emptied with setLength(0) on each update before the FPS line is rebuilt.
	 */
	static StringBuffer fpsText = new StringBuffer();
	private com.badlogic.gdx.e.a.j demoStage;
	private com.badlogic.gdx.e.a.b.b fpsLabel;
	/**
	 * Set by onBack in state 0 and cleared by update, which then calls exitGame, so the exit runs
	 * from update rather than inside the back handler.
	 */
	boolean exitRequested = false;

	private void exitGame() {
		System.out.println("exitGame");
		// Channel type 13 hands back to the main menu screen instead of calling
		// PaySdk.exit.
		if (Session.getLevel() == 13)
			((MainMenuScreen) mainMenuScreen).openConfirm();
		else
			PaySdk.exit();
	}

	// 更换场景
	@Override
	public void switchState(int state) {
		// previousState is recorded even for a state that has no page.
		previousState = this.state;
		this.state = state;
		// The old page is hidden before the lookup, so switching to the current state hides the
		// same page and then shows it again.
		if (currentScreen != null)
			currentScreen.hide();
		// A state that is not listed keeps the old currentScreen, which then enters again right
		// after leaving. The screens for 7, 8 and -10 are built only for some channel types; see
		// onLoaded.
		switch (state) {
		case 0:
			currentScreen = mainMenuScreen;
			break;
		case 1:
			currentScreen = settingsScreen;
			break;
		case 2:
			currentScreen = playScreen;
			break;
		case 3:
			currentScreen = selectScreen;
			break;
		case 4:
			currentScreen = armyScreen;
			break;
		case 5:
			currentScreen = shopScreen;
			break;
		case 6:
			currentScreen = helpScreen;
			break;
		case 7:
			currentScreen = aboutScreen;
			break;
		case 8:
			currentScreen = promotionScreen;
			break;
		case -10:
			currentScreen = competitionScreen;
			break;
		}
		// A PlaneGameBackKeyListener is added to the entered screen's stage on its first entry only.
		if (this.currentScreen.getStage().j().b().b == 0)
			this.currentScreen.getStage().a(new PlaneGameBackKeyListener(this));
		currentScreen.show();
	}

	@Override
	public void pause() {
		super.pause();
		// musicPlayer stays null until onLoaded has run, so pause and resume both check it
		// first.
		if (musicPlayer != null)
			musicPlayer.pause();
		if (currentScreen != null)
			currentScreen.pause();
	}

	@Override
	public void hide() {
		super.hide();
		if (currentScreen != null)
			currentScreen.hide();
	}

	@Override
	public void resume() {
		super.resume();
		if (musicPlayer != null)
			musicPlayer.resume();
		if (currentScreen != null)
			currentScreen.resume();
	}

	@Override
	public void create() {
		super.create();
		LoadingScreen loading = new LoadingScreen(false);
		// 以不活动状态启动
		loading.setActive(false);
		// Six path lists are gathered, sound and music under their title folders in ogg, wav and
		// mp3, and all six go to registerLocal in one call.
		com.badlogic.gdx.utils.a<String> paths = ResourceManager.getPaths();
		com.badlogic.gdx.utils.a<String> soundOgg = AssetPaths.collectPaths(paths,
				"audio/sound/title", ".ogg", null, null);
		com.badlogic.gdx.utils.a<String> soundWav = AssetPaths.collectPaths(paths,
				"audio/sound/title", ".wav", null, null);
		com.badlogic.gdx.utils.a<String> soundMp3 = AssetPaths.collectPaths(paths,
				"audio/sound/title", ".mp3", null, null);
		com.badlogic.gdx.utils.a<String> musicOgg = AssetPaths.collectPaths(paths,
				"audio/music/title", ".ogg", null, null);
		com.badlogic.gdx.utils.a<String> musicWav = AssetPaths.collectPaths(paths,
				"audio/music/title", ".wav", null, null);
		com.badlogic.gdx.utils.a<String> musicMp3 = AssetPaths.collectPaths(paths,
				"audio/music/title", ".mp3", null, null);
		ResourceManager.registerLocal(soundOgg, soundWav, soundMp3,
				musicOgg, musicWav, musicMp3);
		// 显示加载页面
		ScreenManager.instance.setScreen(loading, true);
	}

	@Override
	public void render() {
		// These checks let render run before onLoaded has built any page.
		if (currentScreen != null)
			currentScreen.draw(batch);
		if (demoStage != null)
			demoStage.a();
	}

	@Override
	public void dispose() {
		// Calls dispose on the seven pages that are always built and on both players with no null
		// checks, so onLoaded must have run first.
		super.dispose();
		mainMenuScreen.dispose();
		settingsScreen.dispose();
		playScreen.dispose();
		armyScreen.dispose();
		selectScreen.dispose();
		shopScreen.dispose();
		helpScreen.dispose();
		currentScreen = null;
		mainMenuScreen = null;
		settingsScreen = null;
		playScreen = null;
		armyScreen = null;
		selectScreen = null;
		shopScreen = null;
		helpScreen = null;
		// aboutScreen exists only for channel types 11, 18 and 19, promotionScreen for 13 and
		// competitionScreen for 19 with the competition on.
		if (aboutScreen != null) {
			aboutScreen.dispose();
			aboutScreen = null;
		}
		if (promotionScreen != null) {
			promotionScreen.dispose();
			promotionScreen = null;
		}
		if (competitionScreen != null) {
			competitionScreen.dispose();
			competitionScreen = null;
		}
		titleMusic = null;
		mclickSound = null;
		musicPlayer.dispose(false);
		musicPlayer = null;
		soundPlayer.dispose(false);
		soundPlayer = null;
		titleMusic = null;
		mclickSound = null;
		buySound = null;
		noMoneySound = null;
		if (demoStage != null) {
			demoStage.e();
			demoStage.d();
			demoStage = null;
		}
	}

	@Override
	public void onLoaded() {
		// Each page receives this screen. All of them are built before switchState(0), which needs
		// mainMenuScreen to exist.
		mainMenuScreen = new MainMenuScreen(this);
		settingsScreen = new Settings(this);
		playScreen = new PlayScreen(this);
		armyScreen = new ArmyScreen(this);
		selectScreen = new SelectScreen(this);
		shopScreen = new ShopScreen(this);
		helpScreen = new HelpPage(this);
		if (Session.getLevel() == 11
				|| Session.getLevel() == 18
				|| Session.getLevel() == 19)
			aboutScreen = new AboutPage(this);
		if (Session.getLevel() == 13)
			promotionScreen = new PromotionPanel(this);
		if (Session.getLevel() == 19 && PaySdk.isCompetitionEnabled())
			competitionScreen = new CompetitionScreen(this);
		// Runs before the player and sound setup below, so during the first show, musicPlayer and
		// the static sound fields are still null.
		switchState(0);
		// 初始化音乐播放
		musicPlayer = MusicPlayer.getInstance();
		musicPlayer.setMode(1);
		titleMusic = ResourceManager.getMusic("title");
		musicPlayer.add(titleMusic);
		musicPlayer.play(titleMusic);
		// 音效播放初始化
		soundPlayer = SoundPlayer.getInstance();
		mclickSound = ResourceManager.getSound("mclick");
		soundPlayer.add(mclickSound);
		buySound = ResourceManager.getSound("buy");
		soundPlayer.add(buySound);
		noMoneySound = ResourceManager.getSound("noMoney");
		soundPlayer.add(noMoneySound);
		// The demo stage is built only for channel type 10; render handles it after the current
		// screen.
		if (Session.getLevel() == 10) {
			if (demoStage == null)
				demoStage = new com.badlogic.gdx.e.a.j(GameConfig.screenWidth, GameConfig.screenHeight, true);
			com.badlogic.gdx.e.a.b.a demoLabel = new com.badlogic.gdx.e.a.b.a(
					ResourceManager.getRegion("justForDemo"));
			// Half of what GameConfig.screenWidth leaves after demoLabel.l(): a width of 480 and an l()
			// of 200 give 140.
			demoLabel.b((GameConfig.screenWidth - demoLabel.l()) / 2f);
			demoStage.a(demoLabel);
		}
	}

	@Override
	public void onBack() {
		// Back leads to the main menu from most states. From state 1 it returns to -10 if the
		// player came from there, and state 4 goes to 1. State 5 goes back to 4 or 1 when
		// previousState is one of them. Example: moving from 4 to 5 sets previousState to 4, so
		// back from state 5 reopens state 4.
		switch (getState()) {
		case 0:
			exitRequested = true;
			break;
		case 1:
			if (previousState == -10)
				switchState(-10);
			else
				switchState(0);
			break;
		case 2:
			switchState(0);
			break;
		case 3:
			switchState(0);
			break;
		case 4:
			switchState(1);
			break;
		case 5:
			if (previousState == 4)
				switchState(4);
			else {
				if (previousState == 1)
					switchState(1);
				else {
					switchState(0);
				}
			}
			break;
		case 7:
			switchState(0);
			break;
		case 6:
			switchState(0);
			break;
		case 8:
			switchState(0);
			break;
		case -10:
			switchState(0);
			break;
		}
	}

	@Override
	public void update() {
		// 显示数据
		if (fpsLabel != null) {
			// The second value is shifted right by 10, so 2097152 appears as 2048kb.
			fpsText.setLength(0);
			fpsText.append("FPS: ").append(com.badlogic.gdx.g.b.f())
					.append("       ").append(com.badlogic.gdx.g.a.c() >> 10)
					.append("kb");
			fpsLabel.a(fpsText.toString());
		}
		if (musicPlayer != null) {
			musicPlayer.update();
		}
		if (currentScreen != null) {
			currentScreen.update();
		}
		if (exitRequested) {
			exitRequested = false;
			exitGame();
		}
	}

	// 进入游戏
	public void startGame() {
		// The selected player is read from settingsScreen before the screen change, and the new
		// GameScreen carries it as playerIndex.
		int selectedPlayer = this.settingsScreen.getSelectedPlayer();
		// setActive(false) comes before setScreen, the same order ScoreSaveListener uses.
		ScreenManager.instance.setActive(false);
		GameScreen gameScreen = new GameScreen();
		gameScreen.playerIndex = selectedPlayer;
		ScreenManager.instance.setScreen(gameScreen, true);
	}

	public int getState() {
		return this.state;
	}
}

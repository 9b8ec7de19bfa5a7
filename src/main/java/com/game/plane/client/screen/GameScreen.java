/*
 * Top-level game screen that holds up to four PopupLayer states and shows one at a time by index.
 * create gathers sprite and audio paths for the chosen player and hands off to a LoadingScreen.
 * onLoaded builds the layers and shows index 0. update, render, pause and resume go only to the
 * current layer, and onBack and pause move between indices through switchState.
 */
package com.game.plane.client.screen;

import com.app.assets.ResourceManager;
import com.app.engine.core.ScreenManager;
import com.app.engine.core.config.GameConfig;
import com.app.screen.DisposingStageScreen;
import com.app.screen.popup.PopupLayer;
import com.app.engine.util.AssetPaths;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.utils.a;
import com.game.plane.client.gamescreen.LevelPayScreen;
import com.game.plane.client.gamescreen.PausePanel;
import com.game.plane.client.gamescreen.ShopScreen;

/**
 * @Description 游戏主界面
 */
public class GameScreen extends DisposingStageScreen {
	/**
	 * Last index passed to switchState; onBack reads it through getState.
	 */
	private int state;
	private PopupLayer currentState;
	/**
	 * Built in onLoaded; specialState is built only for certain channel levels and stays null
	 * otherwise.
	 */
	private PopupLayer gameplayState, pauseState, shopState, specialState;
	/**
	 * Created only when the channel level is 10 and drawn after the current layer in render.
	 */
	private com.badlogic.gdx.e.a.j demoOverlay;
	
	public int playerIndex = 0;
	
	public GameScreen() {
		// Runs at construction, before create, so the platform is notified even before assets are
		// gathered.
		Platform.actions.onEnterGame();	
	}
	
	@Override
	public void switchState(int state) {
		// For an index outside 0..3 no case matches, so the previous layer is shown again after
		// being hidden.
		this.state = state;
		if (currentState != null) {
			currentState.hide();
		}
		switch (this.state) {
		case 0: {
			currentState = gameplayState;
			break;
		}
		case 1: {
			currentState = pauseState;
			break;
		}
		case 2: {
			currentState = shopState;
			break;
		}
		case 3: {
			currentState = specialState;
			break;
		}
		}
		currentState.show();
		// A BackKeyListener is added to the shown state's stage on its first showing only.
		if (currentState.getStage().j().b().b == 0)
			currentState.getStage().a(new BackKeyListener(this));
	}
	
	@Override
	public void resume() {
		if (currentState != null) {
			currentState.resume();
		}
	}
	
	@Override
	public void pause() {
		// Leaving gameplay on pause switches to index 1 first, so the pause call reaches the pause
		// panel rather than the gameplay layer.
		if (currentState == gameplayState) {
			switchState(1);
		}
		if (currentState != null) {
			currentState.pause();
		}
	}
	
	@Override
	public void create() {
		super.create();
		LoadingScreen screen = new LoadingScreen(false);
		a paths = ResourceManager.instance.getPaths();
		// image-sprite
		a<String> spriteImages = AssetPaths.collectPaths(paths, "image/sprite/player" + playerIndex, ".ttp", null, null);
		// audio-sound
		a<String> soundOgg = AssetPaths.collectPaths(paths, "audio/sound/game", ".ogg", null, null);
		a<String> soundWav = AssetPaths.collectPaths(paths, "audio/sound/game", ".wav", null, null);
		a<String> soundMp3 = AssetPaths.collectPaths(paths, "audio/sound/game", ".mp3", null, null);
		// audio-music
		a<String> musicOgg = AssetPaths.collectPaths(paths, "audio/music/game", ".ogg", null, null);
		a<String> musicWav = AssetPaths.collectPaths(paths, "audio/music/game", ".wav", null, null);
		a<String> musicMp3 = AssetPaths.collectPaths(paths, "audio/music/game", ".mp3", null, null);
		
		// Every collected list, including empty ones, is registered in one call before the loading
		// screen takes over.
		ResourceManager.instance.registerLocal(spriteImages, musicOgg, musicWav, musicMp3, soundOgg, soundWav, soundMp3);
		ScreenManager.instance.setScreen(screen, true);
	}

	@Override
	public void render() {
		if (currentState != null) {
			currentState.draw(batch);
		}
		if (demoOverlay != null) {
			demoOverlay.a();
		}
	}

	@Override
	public void dispose() {
		// Each layer is nulled after disposal, so the null checks skip it on a second dispose.
		super.dispose();
		if (gameplayState != null) {
			gameplayState.dispose();
			gameplayState = null;
		}
		if (pauseState != null) {
			pauseState.dispose();
			pauseState = null;
		}
		if (shopState != null) {
			shopState.dispose();
			shopState = null;
		}
		if (specialState != null) {
			specialState.dispose();
			specialState = null;
		}
		if (demoOverlay != null) {
			demoOverlay.e();
			demoOverlay.d();
			demoOverlay = null;
		}
	}
	
	@Override
	public void onLoaded() {
		// Index 0 menu, 1 play, 2 over, 3 special, matching switchState.
		gameplayState = new com.game.plane.client.gamescreen.GameScreen(this, playerIndex);
		pauseState = new PausePanel(this);
		shopState = new ShopScreen(this);
		// Only these channel levels get a layer at index 3.
		if (Platform.channel.getLevel() == 20 || Platform.channel.getLevel() == 21 || Platform.channel.getLevel() == 19
				|| Platform.channel.getLevel() == 11) {
			specialState = new LevelPayScreen(this);
		}
		
		// The first layer shown after loading is index 0, gameplayState.
		switchState(0);
		
		if (Platform.channel.getLevel() == 10) {
			if (demoOverlay == null) {
				demoOverlay = new com.badlogic.gdx.e.a.j(GameConfig.screenWidth, GameConfig.screenHeight, true);
			}
			com.badlogic.gdx.e.a.b.a logo = new com.badlogic.gdx.e.a.b.a(ResourceManager.instance.getRegion("justForDemo"));
			// Centres the logo horizontally using half of screenWidth minus logo.l().
			logo.b((GameConfig.screenWidth - logo.l()) / 2.0F);
			demoOverlay.a(logo);
		}
	}

	@Override
	public void onBack() {
		// Index 0 goes to 1, and 1 or 2 goes to 0; index 3 has no case, so back does nothing
		// there.
		switch (getState()) {
		case 0: switchState(1); break;
		case 1: switchState(0); break;
		case 2: switchState(0); break;
		}
	}
	
	@Override
	public void update() {
		if (currentState != null) {
			currentState.update();
		}
	}

	public int getState() {
		return state;
	}

	

}

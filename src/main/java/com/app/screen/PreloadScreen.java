/*
 * Unloads one side of ResourceManager when constructed, then loads that side again and moves on.
 * create runs initialize. update waits until assetManager reports done, or continues at once when
 * useManager is false, and then calls loadAssets, which turns the loaded atlases and audio into
 * cached assets on the chosen side. After that it switches to nextScreen if one was set, and
 * otherwise shows the pending screen.
 */
package com.app.screen;

import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.ScreenManager;
import com.app.engine.core.config.GameConfig;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.a;

/**
 * 次の画面の読込みを行う画面クラス
 */
public abstract class PreloadScreen extends BaseScreen {
	
	private BaseScreen nextScreen;
	
	private boolean started;
	private boolean finished;
	
	private boolean global;
	
	private f assetManager;

	public PreloadScreen(boolean isGlobal) {
		this.global = isGlobal;
		// Called only for its side effect, so that ResourceManager.instance below is not null.
		ResourceManager.getInstance();
		
		if(isGlobal) {
			ResourceManager.instance.unloadAll();
			assetManager = ResourceManager.instance.getGlobalAssets();
		} else {
			ResourceManager.instance.unloadScene();
			assetManager = ResourceManager.instance.getSceneAssets();
		}
	}

	public void setNextScreen(BaseScreen nextScreen) {
		this.nextScreen = nextScreen;
	}

	@Override
	public void create() {
		batch = new u(100);
		stage = new j(GameConfig.screenWidth, GameConfig.screenHeight, true, batch);
		ResourceManager.instance.initialize();
		started = true;
		finished = false;
	}

	@Override
	public void dispose() {
		batch.d();
		batch = null;
		stage.e();
		stage.d();
		stage = null;
	}
	
	@Override
	public void update() {
		if(started) {
			
			//Managerを使う場合はManagerから読込み状況を取得する。
			//Managerを使わない場合は、すぐロード完了状態にする。
			if(ResourceManager.useManager) {
				if(!finished) {
					// loadAssets must wait for this, because registerTextures and registerAudio
					// fetch each file from assetManager.
					if(assetManager.a()) {
						finished = true;
						loadAssets();
					}
				}
			} else {
				if(!finished) {
					finished = true;
					loadAssets();
				}
			}
			
			// Once finished is set, this block runs on every later update; nextScreen is cleared
			// after the switch, so setScreen happens only once.
			if(finished) {
				System.out.println("isFinishLoaded");
				ScreenManager.instance.setActive(true);
				if(nextScreen != null) {
					ScreenManager.instance.setScreen(nextScreen, true);
					nextScreen = null;
				} else {
					BaseScreen screen = ScreenManager.instance.getPendingScreen();
					if(screen != null) {
						screen.show();
					}
				}
				
			}
		}
	}
	
	public f getAssetManager() {
		return assetManager;
	}

	public void loadAssets() {
			
		// Every image descriptor in paths is passed for either side, and registerTextures skips
		// those whose image fails its check on this side.
		ResourceManager.instance.registerTextures(
				AssetPaths.collectPaths(ResourceManager.instance.getPaths(), "image", ".xml", null, null), global);
		
		a<String> paths = ResourceManager.instance.getPaths();
		a<String> audios = AssetPaths.collectPaths(paths, "audio/", ".mp3", null,
								AssetPaths.collectPaths(paths, "audio/", ".wav", null,
										AssetPaths.collectPaths(paths, "audio/", ".ogg", null, null)
								));
		
		ResourceManager.instance.registerAudio(audios, global);
	}
	
}

/*
 * Loading screen that draws a background and a centred spinner. During the first loading of the
 * process it also shows one of five help images chosen from the asset manager's progress. The
 * static firstRun flag is cleared in dispose, so later instances skip the help images and audio.
 * pause unloads every resource and reinitializes ResourceManager.
 */
package com.game.plane.client.screen;

import com.app.assets.ResourceManager;
import com.app.engine.core.config.GameConfig;
import com.app.screen.PreloadScreen;
import com.app.engine.util.AssetPaths;
import com.app.engine.platform.Platform;
import com.badlogic.gdx.e.a.b.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.game.plane.client.data.SaveData;

/**
 * @Description 加载资源类
 */
public class LoadingScreen extends PreloadScreen {
	/**
	 * Static, so it stays true only until the first instance is disposed; it guards both the
	 * help-image setup in create and the image swapping in update.
	 */
	private static boolean firstRun = true;
	
	/**
	 * render draws nothing while this is false; setActive changes it.
	 */
	private boolean active = true;
	
	private int barWidth;
	private p texture;
	
	LoadingSpinner spinner;
	/**
	 * Advanced and read by LoadingSpinner to choose its animation frame.
	 */
	float elapsed;
	private a[] helpImages;
	/**
	 * update compares the two indices so visibility changes only when the progress band changes.
	 */
	private int currentIndex, previousIndex;
	private com.badlogic.gdx.a.f assetManager;
	
	public LoadingScreen(boolean isGlobal) {
		super(isGlobal);
	}
	
	@Override
	public void switchState(int state) {}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	@Override
	public void pause() {
		if (texture != null) {
			texture.a(texture.j());
		}
		super.pause();
		// Drops every loaded resource and reinitializes the manager when the app is paused during
		// loading.
		ResourceManager.instance.unloadAll();
		ResourceManager.instance.initialize();
	}

	@Override
	public void create() {
		super.create();
		this.assetManager = super.getAssetManager();
		
		k pixmap = new k(1024, 32, m.RGBA8888);
		// -1 即 0xFFFFFFFF（白色）
		pixmap.a(-1);
		pixmap.a(0, 0, pixmap.b(), pixmap.c());
		new p(pixmap);
		pixmap.d();
		
		this.barWidth = com.badlogic.gdx.g.b.c() - 20;
		// image
		x atlas = AssetPaths.loadAtlas("image/ui/loading/loadingBg.ttp");
		ae region = AssetPaths.getRegion(atlas, "loadingBg");
		a loadingBg = new a(region);
		stage.a(loadingBg);
		
		spinner = new LoadingSpinner(this);
		stage.a(spinner);
		
		if (firstRun) {
			this.currentIndex = 0;
			this.previousIndex = currentIndex;
			// Only the first five names are loaded, giving one image for each of the five progress
			// bands used in update.
			String[] names = new String[] { "help0to6", "help6to12", "help12to18", "help18to24", "help24to30",
					"help30to45", "help45to60", "help60to80", "help80to100", };
			
			atlas = AssetPaths.loadAtlas("image/ui/loading/helpWords.ttp");
			helpImages = new a[5];
			for (int i = 0; i < 5; i++) {
				region = AssetPaths.getRegion(atlas, names[i]);
				region.k().a(r.Linear, r.Linear);
				helpImages[i] = new a(region);
				helpImages[i].c((GameConfig.screenWidth - helpImages[i].l()) / 2, 100);
				// All images start hidden; only index 0 is then made visible.
				helpImages[i].a(false);
				stage.a(helpImages[i]);
			}
			helpImages[currentIndex].a(true);
			if (SaveData.flags[0] != 0) {
				AssetPaths.loadAudio("audio/firstLoading.mp3").a();
			}
		}
		
		if (Platform.channel.getLevel() == 13) {
			Platform.actions.setScene(4);
		}
	}

	@Override
	public void render() {
		if (isActive()) {
			u batch = this.batch;
			batch.b();
			batch.c();
			stage.b();
			stage.a();
		}
	}
	
	@Override
	public void dispose() {
		if (spinner != null) {
			spinner.a();
			spinner = null;
		}
		super.dispose();
		// Cleared here so that every later LoadingScreen in the process skips the help images.
		firstRun = false;
		texture = null;
		AssetPaths.disposeAll(helpImages);
		helpImages = null;
	}

	@Override
	public void onLoaded() {
		
	}

	@Override
	public void onBack() {
		
	}

	@Override
	public void update() {
		super.update();
		// helpImages exists only on the first run, which this check also requires.
		if (firstRun && ResourceManager.useManager) {
			float progress = getAssetManager().c();
			
			// For example, progress 0.45 selects index 2. At 1.0 no branch matches, so the index
			// stays where it was.
			if (progress < 0.2f) {
				currentIndex = 0;
			} else if (progress < 0.4f) {
				currentIndex = 1;
			} else if (progress < 0.6f) {
				currentIndex = 2;
			} else if (progress < 0.8f) {
				currentIndex = 3;
			} else if (progress < 1.0f) {
				currentIndex = 4;
			}
			
			if (previousIndex != currentIndex) {
				helpImages[previousIndex].a(false);
				helpImages[currentIndex].a(true);
				// Only the last image gets the extra action, after its origin is set to half of
				// its l() and m() values.
				if (currentIndex == 4) {
					helpImages[currentIndex].f(helpImages[currentIndex].l() / 2, helpImages[currentIndex].m() / 2);
					com.badlogic.gdx.e.a.a.g action = com.badlogic.gdx.e.a.a.a.b(com.badlogic.gdx.e.a.a.a.c(0.0F, 1.0F),
							com.badlogic.gdx.e.a.a.a.c(2.0F, 2.0F, 1.0F));
					helpImages[currentIndex].a(com.badlogic.gdx.e.a.a.a.a(1.0F, action));
				}
				previousIndex = currentIndex;
			}
		}
	}

	public boolean isActive() {
		return active;
	}
	
	
}

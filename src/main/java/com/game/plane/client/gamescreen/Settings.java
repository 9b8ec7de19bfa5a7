/*
 * Builds the plane choice on its own stage and runs that stage from draw. Each plane tile carries
 * its icon and a lock image. show re-reads SaveData.unlocks through refresh every time the layer
 * opens, so unlocks bought in the shop take effect on return. A tile tap either moves the
 * selection frame or switches to the shop. OK and back show a pressed image between press and
 * release, then switch state or call onBack.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.badlogic.gdx.e.a.f;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;

/**
 * The plane choice (title state 1). A tap on an unlocked plane selects it, a tap on a locked one
 * opens the shop (state 5) with openedShop set, so the shop's OK comes back here. OK goes on to the army
 * screen (state 4), back returns through the parent's onBack.
 */
public class Settings extends PopupLayer {

	/** The most recently built plane choice. */
	public static Settings current;

	/** True while the shop was opened from here. */
	public boolean openedShop;

	/** One tile per plane, as many as SaveData.unlocks has slots. */
	private static final int PLANES = 5;

	private com.badlogic.gdx.e.a.b.a background;
	private com.badlogic.gdx.e.a.e[] planeTiles;
	private com.badlogic.gdx.e.a.b.a[] lockImages;
	private com.badlogic.gdx.e.a.b.a selectedFrame;
	private com.badlogic.gdx.e.a.b.a okButton;
	/**
	 * Pressed look of OK, shown only between a press and its release.
	 */
	com.badlogic.gdx.e.a.b.a okClickButton;
	private com.badlogic.gdx.e.a.b.a backButton;
	com.badlogic.gdx.e.a.b.a backClickButton;

	/** Index of the chosen plane, 0 (the free plane) at first. */
	private int selected;

	public Settings(BaseScreen screen) {
		super(screen);
		buildUi();
		// current is set only after buildUi has returned, so it never points at a half-built
		// layer.
		current = this;
	}

	/**
	 * Three tiles in the upper row and two below, 140 x 140 each; OK bottom right, back bottom
	 * left.
	 */
	private void buildUi() {
		com.badlogic.gdx.e.a.j stage = getStage();
		background = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("planeSelectBg"));
		stage.a(background);
		planeTiles = new com.badlogic.gdx.e.a.e[PLANES];
		lockImages = new com.badlogic.gdx.e.a.b.a[PLANES];
		// The upper tiles sit 155 apart at x 15, 170 and 325. The lower two, at 92 and 247, fall
		// midway between them.
		int[] x = new int[] { 15, 170, 325, 92, 247 };
		int[] y = new int[] { 480, 480, 480, 300, 300 };
		for (int i = 0; i < PLANES; i++) {
			planeTiles[i] = new com.badlogic.gdx.e.a.e();
			com.badlogic.gdx.e.a.b.a icon = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("planeIcon" + i));
			planeTiles[i].b(icon);
			lockImages[i] = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("planeLock"));
			planeTiles[i].b(lockImages[i]);
			planeTiles[i].b(x[i], y[i], icon.l(), icon.m());
			// Each listener keeps its own index, so a tap reports which plane it hit.
			planeTiles[i].b(new PlaneTapListener(i));
			stage.a(planeTiles[i]);
		}
		selectedFrame = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("planeSelected"));
		stage.a(selectedFrame);
		okButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirm"));
		okButton.c(GameConfig.screenWidth - okButton.l() - 20, 20);
		stage.a(okButton);
		okClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirmClick"));
		// Each pressed image copies its button's place and starts hidden, so a press only swaps
		// the look.
		okClickButton.c(okButton.j(), okButton.k());
		okClickButton.a(false);
		stage.a(okClickButton);
		backButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnBack"));
		backButton.c(0, 0);
		stage.a(backButton);
		backClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnBackClick"));
		backClickButton.c(backButton.j(), backButton.k());
		backClickButton.a(false);
		stage.a(backClickButton);
		okButton.b(new OkTapListener());
		backButton.b(new BackTapListener());
	}

	/**
	 * The chosen plane, 0 to 4; it always is an unlocked one.
	 */
	public int getSelectedPlayer() {
		return selected;
	}

	/** Locks follow SaveData.unlocks, which the shop may have changed. */
	private void refresh() {
		for (int i = 0; i < PLANES; i++) {
			// A lock shows on every plane whose unlocks entry is anything but 1.
			lockImages[i].a(SaveData.unlocks[i] != 1);
		}
		// If the chosen plane is locked now, the choice falls back to plane 0.
		if (SaveData.unlocks[selected] != 1) {
			selected = 0;
		}
		// The frame is moved here too, so it matches selected after a fallback.
		selectedFrame.c(planeTiles[selected].j(), planeTiles[selected].k());
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		// draw ignores batch and steps and draws the stage itself, with com.badlogic.gdx.g.b.e()
		// as delta.
		float delta = com.badlogic.gdx.g.b.e();
		com.badlogic.gdx.e.a.j stage = getStage();
		stage.a(delta);
		stage.a();
	}

	@Override
	public void show() {
		com.badlogic.gdx.g.d.a(getStage());
		// openedShop is cleared on every show, so it holds only while the shop opened from here is
		// up.
		openedShop = false;
		// Both pressed images are hidden, so the layer always opens with its buttons in their
		// normal look.
		okClickButton.a(false);
		backClickButton.a(false);
		refresh();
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

	@Override
	public void resize() {
	}

	@Override
	public void update() {
	}

	@Override
	public void dispose() {
		// Each part is released and its field set to null; the tiles are released one by one,
		// while the lockImages array is only dropped.
		background.a();
		background = null;
		for (int i = 0; i < PLANES; i++) {
			planeTiles[i].a();
		}
		planeTiles = null;
		lockImages = null;
		selectedFrame.a();
		selectedFrame = null;
		okButton.a();
		okButton = null;
		okClickButton.a();
		okClickButton = null;
		backButton.a();
		backButton = null;
		backClickButton.a();
		backClickButton = null;
		super.dispose();
	}

	/** A plane tile: select it if unlocked, else open the shop. */
	class PlaneTapListener extends com.badlogic.gdx.e.a.c.e {
		private final int index;

		PlaneTapListener(int index) {
			super();
			this.index = index;
		}

		@Override
		public void b(f event, float x, float y, int pointer, int button) {
			super.b(event, x, y, pointer, button);
			SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
			if (SaveData.unlocks[index] == 1) {
				// selected only ever takes an index whose unlocks entry is 1 here.
				selected = index;
				selectedFrame.c(planeTiles[index].j(), planeTiles[index].k());
			} else {
				// openedShop is set before the switch, so it already holds when state 5 starts.
				openedShop = true;
				getParentScreen().switchState(5);
			}
		}
	}

	/** OK: on to the army screen with the chosen plane. */
	class OkTapListener extends com.badlogic.gdx.e.a.c.e {
		@Override
		public boolean a(f event, float x, float y, int pointer, int button) {
			okClickButton.a(true);
			return super.a(event, x, y, pointer, button);
		}

		@Override
		public void b(f event, float x, float y, int pointer, int button) {
			super.b(event, x, y, pointer, button);
			okClickButton.a(false);
			SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
			getParentScreen().switchState(4);
		}
	}

	class BackTapListener extends com.badlogic.gdx.e.a.c.e {
		@Override
		public boolean a(f event, float x, float y, int pointer, int button) {
			backClickButton.a(true);
			return super.a(event, x, y, pointer, button);
		}

		@Override
		public void b(f event, float x, float y, int pointer, int button) {
			super.b(event, x, y, pointer, button);
			backClickButton.a(false);
			SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
			getParentScreen().onBack();
		}
	}
}

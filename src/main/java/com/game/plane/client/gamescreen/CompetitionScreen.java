/*
 * Builds a popup layer with a background and four image pairs: back, rank, start and more. Each
 * pair is a normal image plus a click twin placed at the same spot and started with a(false). The
 * constructor calls buildUi before bindListeners; that order is required because bindListeners
 * dereferences the fields buildUi fills. The click twins are package-visible so RankListener,
 * StartCompetitionListener and DkMoreListener can call a(true) on press and a(false) on release.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.engine.assets.holder.TextureHolder;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.app.engine.platform.Platform;

public class CompetitionScreen extends PopupLayer {

	private com.badlogic.gdx.e.a.b.a background;
	private com.badlogic.gdx.e.a.b.a backButton;
	com.badlogic.gdx.e.a.b.a backClickButton;
	private com.badlogic.gdx.e.a.b.a startButton;
	com.badlogic.gdx.e.a.b.a startClickButton;
	private com.badlogic.gdx.e.a.b.a rankButton;
	com.badlogic.gdx.e.a.b.a rankClickButton;
	private com.badlogic.gdx.e.a.b.a dkMoreButton;
	com.badlogic.gdx.e.a.b.a dkMoreClickButton;

	public CompetitionScreen(BaseScreen parentScreen) {
		super(parentScreen);
		buildUi();
		bindListeners();
	}

	public void buildUi() {
		// active is set only at the end of this block, so a repeat call adds no second set of
		// images to the stage.
		if (!active) {
			com.badlogic.gdx.e.a.j stage = getStage();
			background = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("competitionBg")).getRegion());
			stage.a(background);
			backButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("btnBack")).getRegion());
			backClickButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("btnBackClick")).getRegion());
			// The back pair sits at 0,0, and the twin copies the button's j() and k() so the two
			// overlap.
			backButton.b(0.0f);
			backButton.c(0.0f);
			backClickButton.b(backButton.j());
			backClickButton.c(backButton.k());
			backClickButton.a(false);
			stage.a(backButton);
			stage.a(backClickButton);

			rankButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("competitionRank")).getRegion());
			rankClickButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("competitionRankClick")).getRegion());
			// x is centerX minus half of l(); with centerX 240 and l() of 200, x is 140. The three
			// centered pairs sit at y 220 (start), 150 (rank) and 80 (more).
			rankButton.b(GameConfig.centerX
					- rankButton.l() * 0.5f);
			rankButton.c(150.0f);
			rankClickButton.b(rankButton.j());
			rankClickButton.c(rankButton.k());
			rankClickButton.a(false);
			stage.a(rankButton);
			stage.a(rankClickButton);

			startButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("startCompetition")).getRegion());
			startClickButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("startCompetitionClick")).getRegion());
			startButton.b(GameConfig.centerX
					- startButton.l() * 0.5f);
			startButton.c(220.0f);
			startClickButton.b(startButton.j());
			startClickButton.c(startButton.k());
			startClickButton.a(false);
			stage.a(startButton);
			stage.a(startClickButton);

			dkMoreButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("dkMore")).getRegion());
			dkMoreClickButton = new com.badlogic.gdx.e.a.b.a(
					((TextureHolder) ResourceManager.instance
							.getAsset("dkMoreClick")).getRegion());
			dkMoreButton.b(GameConfig.centerX
					- dkMoreButton.l() * 0.5f);
			dkMoreButton.c(80.0f);
			dkMoreClickButton.b(dkMoreButton.j());
			dkMoreClickButton.c(dkMoreButton.k());
			dkMoreClickButton.a(false);
			stage.a(dkMoreButton);
			stage.a(dkMoreClickButton);
			active = true;
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Calls a() on each of the nine images and nulls each field, then calls super.dispose()
		// last.
		background.a();
		background = null;
		backButton.a();
		backButton = null;
		backClickButton.a();
		backClickButton = null;
		startButton.a();
		startButton = null;
		startClickButton.a();
		startClickButton = null;
		rankButton.a();
		rankButton = null;
		rankClickButton.a();
		rankClickButton = null;
		dkMoreButton.a();
		dkMoreButton = null;
		dkMoreClickButton.a();
		dkMoreClickButton = null;
		super.dispose();
	}

	@Override
	public void show() {
		// Passes this layer's stage to com.badlogic.gdx.g.d.a, the same call GameOverPanel.show
		// makes with hudStage. On channel level 13 it calls setScene(0); SettlementListener calls
		// setScene(4) on that level.
		com.badlogic.gdx.g.d.a(getStage());
		if (Platform.channel.getLevel() == 13) {
			Platform.actions.setScene(0);
		}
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
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		// Advances the stage by the frame time from com.badlogic.gdx.g.b.e(), then calls stage.a()
		// with no argument; batch is not used.
		float deltaTime = com.badlogic.gdx.g.b.e();
		com.badlogic.gdx.e.a.j stage = getStage();
		stage.a(deltaTime);
		stage.a();
	}

	public void bindListeners() {
		// Only the normal images get listeners; those listeners drive the click twins.
		dkMoreButton.b(new DkMoreListener(this));
		backButton.b(new CompetitionBackListener(this));
		startButton.b(new StartCompetitionListener(this));
		rankButton.b(new RankListener(this));
	}
}

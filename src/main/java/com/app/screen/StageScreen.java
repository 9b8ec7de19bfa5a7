package com.app.screen;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;

/**
 * <u>ステージを持つ画面クラス</u>
 * <p>
 * SpriteBatchを持ち、ステージを作成するが、破棄時にステージをクリアしないクラス。<br>
 * そのため、ステージに納まっているものは破棄させる必要がある。
 */
public abstract class StageScreen extends BaseScreen {

	@Override
	public void create() {
		// The stage below is built on this batch, so the batch is created first.
		batch	= new u(100);
		stage	= new j(GameConfig.screenWidth, GameConfig.screenHeight, true, batch);
	}

	@Override
	public void dispose() {
		// Only d() is called here, not e(). What the stage holds must be disposed by the subclass,
		// as the class comment says. The stage does not own the batch it was given.
		stage.d();
		batch.d();
	}

	@Override
	public void update() {}
}

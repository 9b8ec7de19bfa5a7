package com.app.screen;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;

public abstract class ViewportDisposingScreen extends BaseScreen {

	@Override
	public void create() {
		batch	= new u(100);
		stage	= new j(GameConfig.screenWidth, GameConfig.screenHeight, true, batch);
		// ステージ全体を範囲とする矩形をルートに設定する
		stage.j().a(new af(0.0F, 0.0F, stage.g(), stage.h()));
	}

	@Override
	public void dispose() {
		// The stage does not own the batch it was given, so the batch is disposed here.
		if(batch != null) {
			batch.d();
		}
		batch = null;
		// This is the same as ViewportScreen, but the null check allows dispose to run twice or
		// before create.
		if(stage != null) {
			stage.e();
			stage.d();
			stage = null;
		}
	}

	@Override
	public void update() {}

}

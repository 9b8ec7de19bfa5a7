package com.app.screen;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;

public abstract class ViewportScreen extends BaseScreen {

	@Override
	public void create() {
		batch	= new u();
		stage	= new j(GameConfig.screenWidth, GameConfig.screenHeight, true, batch);
		// ステージ全体を範囲とする矩形をルートに設定する
		stage.j().a(new af(0.0F, 0.0F, stage.g(), stage.h()));
	}

	@Override
	public void dispose() {
		// The stage does not own the batch it was given, so the batch is disposed here.
		batch.d();
		batch = null;
		// There is no null check, so dispose must run once and only after create, or stage is null
		// here.
		stage.e();
		stage.d();
		stage = null;
	}

	@Override
	public void update() {}

}

package com.app.screen;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;

public abstract class DisposingStageScreen extends BaseScreen {

	@Override
	public void create() {
		batch	= new u(100);
		stage	= new j(GameConfig.screenWidth, GameConfig.screenHeight, true, batch);
	}

	@Override
	public void dispose() {
		// The stage does not own the batch it was given, so the batch is disposed here.
		if(batch != null) {
			batch.d();
		}
		batch	= null;

		// With the null check and the reset, a second dispose call leaves the stage alone.
		if(stage != null) {
			stage.e();
			stage.d();
			stage = null;
		}
	}

	@Override
	public void update() {}
}

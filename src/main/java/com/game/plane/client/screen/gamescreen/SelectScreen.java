package com.game.plane.client.screen.gamescreen;

import com.app.core.scene.BaseScreen;
import com.app.screen.popup.PopupLayer;

/**
 * Title state 3. Nothing in the game fills it; it shows its empty stage, and the back key (the
 * parent's listener on this stage) returns to the menu.
 */
public class SelectScreen extends PopupLayer {

	public SelectScreen(BaseScreen screen) {
		super(screen);
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		float delta = com.badlogic.gdx.g.b.e();
		com.badlogic.gdx.e.a.j stage = getStage();
		stage.a(delta);
		stage.a();
	}

	@Override
	public void show() {
		com.badlogic.gdx.g.d.a(getStage());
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
}

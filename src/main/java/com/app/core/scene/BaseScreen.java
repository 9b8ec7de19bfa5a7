/*
 * Abstract scene driven by ScreenManager. The manager calls create() when it makes the scene
 * current, then update() and render() every frame. When the scene is replaced, hide() runs before
 * dispose(). The batch and stage stay null until a subclass's create() builds them.
 */
package com.app.core.scene;

import com.app.engine.core.ScreenManager;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.u;

/**
 * A scene run by ScreenManager: update() then render() every frame. A scene shows its states as
 * popups, chosen with switchState.
 */
public abstract class BaseScreen {

	/** Drawing batch, built in create(). */
	protected u batch;

	/** Stage, built in create(). */
	protected j stage;

	/** Builds the batch, the stage and the scene's own content. */
	public abstract void create();

	/** Draws one frame. */
	public abstract void render();

	/** Per-frame logic, run before render(). */
	public abstract void update();

	/** Frees the batch, the stage and what the scene holds. */
	public abstract void dispose();

	/** Shows the state with this number. */
	public abstract void switchState(int state);

	/** Builds the content once the scene's loader has finished. */
	public abstract void onLoaded();

	/** The back key or a back button. */
	public abstract void onBack();

	/**
	 * No-op defaults; ScreenManager forwards its own pause and resume to the current scene.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void hide() {
	}

	/**
	 * Called on the pending scene when its loader has finished: the loader is dropped, this scene
	 * becomes the current one and builds its content.
	 */
	public void show() {
		// The manager switches first, so by the time onLoaded builds the content the loader is
		// already hidden and disposed and this scene is current.
		ScreenManager.instance.setCurrentScreen(this);
		onLoaded();
	}
}

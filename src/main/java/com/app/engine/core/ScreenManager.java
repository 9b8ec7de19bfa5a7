/*
 * Drives the scenes as the engine's ApplicationListener. It holds the current scene, forwards
 * pause, resume and dispose to it, and each frame calls update() and then render(). setScreen
 * switches scenes. When the scene being created asks for a loader, that scene is parked as pending
 * and the loader becomes current. The loader later calls the pending scene's show(), which hands
 * control back through setCurrentScreen. The static instance is the last manager constructed.
 */
package com.app.engine.core;

import com.app.core.scene.BaseScreen;
import com.badlogic.gdx.ApplicationListener;

/**
 * Runs the current scene for the engine: each frame the current scene is updated, then drawn. A
 * scene that installs its loader from inside its own create() is kept as the pending scene until
 * the loader calls its show().
 */
public class ScreenManager implements ApplicationListener {

	public static ScreenManager instance;

	private BaseScreen current;
	private BaseScreen pending;

	/** The scene whose create() is running, if any. */
	private BaseScreen creating;

	/** True once the engine has called create(). */
	private boolean created;

	/** False during a switch, true once a loader has finished. */
	private boolean active;

	public ScreenManager() {
		instance = this;
	}

	/**
	 * Makes next the current scene and creates it. The scene it replaces is hidden, and disposed
	 * when disposeCurrent is true; a scene calling this from its own create() is kept as the pending
	 * scene instead. Before the engine's create() only next is recorded.
	 */
	public void setScreen(BaseScreen next, boolean disposeCurrent) {
		if (!created) {
			current = next;
			return;
		}
		// Example: scene A's create() calls setScreen(L, ...). Since creating is A, A is parked as
		// pending without hide() or dispose(), and disposeCurrent is not consulted. L then becomes
		// current and is created with creating set to L.
		if (current != null && current == creating) {
			pending = current;
		} else if (current != null) {
			current.hide();
			if (disposeCurrent) {
				current.dispose();
			}
		}
		current = next;
		create(next);
	}

	private void create(BaseScreen screen) {
		// Saving and restoring the outer value means a create() that itself triggers another
		// create() leaves creating correct for its caller.
		BaseScreen outer = creating;
		creating = screen;
		screen.create();
		creating = outer;
	}

	/**
	 * Called through BaseScreen.show(): the loader that is current now is hidden and disposed, and
	 * the pending scene becomes the current one.
	 */
	public void setCurrentScreen(BaseScreen screen) {
		// Passing the scene that is already current neither hides nor disposes it.
		if (current != null && current != screen) {
			current.hide();
			current.dispose();
		}
		current = screen;
		if (pending == screen) {
			pending = null;
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public BaseScreen getPendingScreen() {
		return pending;
	}

	public BaseScreen getCurrentScreen() {
		return current;
	}

	@Override
	public void create() {
		// Set before the recorded scene is created, so a setScreen call made inside that create()
		// takes the full path.
		created = true;
		if (current != null) {
			create(current);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	/** A scene replaced during its own update() is not drawn. */
	@Override
	public void render() {
		// Held in a local so the check after update() can tell whether update() switched scenes;
		// the new scene is first drawn on the next frame.
		BaseScreen screen = current;
		if (screen != null) {
			screen.update();
			if (current == screen) {
				screen.render();
			}
		}
	}

	@Override
	public void pause() {
		if (current != null) {
			current.pause();
		}
	}

	@Override
	public void resume() {
		if (current != null) {
			current.resume();
		}
	}

	@Override
	public void dispose() {
		if (current != null) {
			current.hide();
			current.dispose();
			current = null;
		}
	}
}

/*
 * Lifecycle contract for one state: draw receives the scene's batch, and every other method takes
 * no argument and returns nothing.
 */
package com.app.screen.popup;

import com.badlogic.gdx.graphics.g2d.u;

/**
 * One state of a scene, drawn on its own stage. show() makes it the visible state, hide() ends
 * that.
 */
public interface Popup {

	/** Acts and draws the popup's stage. */
	void draw(u batch);

	void show();

	void hide();

	void pause();

	void resume();

	void resize();

	void update();

	void dispose();
}

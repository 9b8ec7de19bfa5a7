/*
 * Adds nothing to PlayScreen beyond its constructor, so it draws and shows exactly as PlayScreen
 * does.
 */
package com.game.plane.client.screen.gamescreen;

import com.app.core.scene.BaseScreen;

/**
 * Title state 3. Nothing in the game fills it either; it behaves as the empty state 2.
 */
public class SelectScreen extends PlayScreen {

	public SelectScreen(BaseScreen screen) {
		super(screen);
	}
}

/*
 * Keeps one lazily created instance; dispose(true) drops it so the next getInstance builds a new
 * one, while dispose(false) leaves it in place.
 */
package com.game.plane.client.manager;

import com.badlogic.gdx.e.a.b_2;
import com.engine.core.util.Disposable;

/**
 * A layer of the game stage; it has no behaviour of its own.
 */
public class DataManager extends b_2 implements Disposable {
	public static DataManager instance;

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	@Override
	public void dispose(boolean full) {
		if (full) {
			instance = null;
		}
	}
}

/*
 * Shared through a lazily built static instance; only a full dispose clears that field, after
 * which getInstance creates a fresh layer.
 */
package com.game.plane.client.score;

import com.badlogic.gdx.e.a.b_2;
import com.engine.core.util.Disposable;

/**
 * The top layer of the game stage; it has no behaviour of its own.
 */
public class ScoreManager extends b_2 implements Disposable {
	public static ScoreManager instance;

	public static ScoreManager getInstance() {
		if (instance == null) {
			instance = new ScoreManager();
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

package com.engine.lib.core.display;

import com.badlogic.gdx.e.a.b_2;
import com.engine.core.util.Disposable;

/**
 * Effect layer of the game stage; it has no behaviour of its own.
 */
public class EffectManager extends b_2 implements Disposable {
	public static EffectManager instance;

	public static EffectManager getInstance() {
		if (instance == null) {
			instance = new EffectManager();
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

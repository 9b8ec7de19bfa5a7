/*
 * Singleton layer group; reset and dispose both call w(), and a full dispose also nulls instance
 * so the next getInstance builds a fresh group.
 */
package com.engine.lib.core.effect.group;

import com.engine.core.util.Disposable;

/**
 * The bottom layer of the game stage.
 */
public class EffectsGroup extends com.badlogic.gdx.e.a.e implements Disposable {
	public static EffectsGroup instance;

	public static EffectsGroup getInstance() {
		if (instance == null) {
			instance = new EffectsGroup();
		}
		return instance;
	}

	public void reset() {
		w();
	}

	@Override
	public void dispose(boolean full) {
		w();
		if (full) {
			instance = null;
		}
	}
}

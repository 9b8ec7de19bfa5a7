// Stand-in for the obfuscated libGDX type com.badlogic.gdx.d.a (GestureDetector): passes touchDown on to its listener.
package com.badlogic.gdx.d;

import com.badlogic.gdx.p;

public class a implements p {
	/** stand-in for GestureDetector.GestureListener; the game only needs touchDown */
	public interface GestureListener {
		/** screen coordinates, y down */
		boolean touchDown(float x, float y, int pointer, int button);
	}

	private final GestureListener listener;

	public a(GestureListener listener) {
		this.listener = listener;
	}

	public boolean a(int screenX, int screenY, int pointer, int button) {
		return listener.touchDown(screenX, screenY, pointer, button);
	}

	/**
	 * touchUp and touchDragged here always return false without calling the listener, unlike
	 * libGDX's GestureDetector, which detects taps, flings and pans.
	 */
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean a(int keycode) {
		return false;
	}

	public boolean b(int keycode) {
		return false;
	}

	public boolean a(char character) {
		return false;
	}
}

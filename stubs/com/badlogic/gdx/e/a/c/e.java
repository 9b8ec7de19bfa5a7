// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.c.e (ClickListener).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

/**
 * Never calls clicked and does not track hover, unlike libGDX's ClickListener.
 */
public class e extends h {
	private boolean pressed;
	private int pressedPointer = -1;

	public e() {
	}

	/** touchDown: true unless already pressed */
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		if (pressed) return false;
		pressed = true;
		pressedPointer = pointer;
		return true;
	}

	/** touchUp: clears the pressed state */
	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		if (pointer == pressedPointer) {
			pressed = false;
			pressedPointer = -1;
		}
	}
}

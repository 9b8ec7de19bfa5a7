// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.h (InputListener).
package com.badlogic.gdx.e.a;

public class h implements d {
	public h() {
	}

	/** handle: dispatches input events to the methods below, with listener-local coordinates */
	public boolean a(c_2 e) {
		if (!(e instanceof f)) return false;
		f event = (f) e;
		switch (event.type) {
		case keyDown:
			return a(event, event.keyCode);
		case keyUp:
			return b(event, event.keyCode);
		case touchDown:
			return a(event, event.localX, event.localY, event.pointer, event.button);
		case touchUp:
			b(event, event.localX, event.localY, event.pointer, event.button);
			return true;
		case touchDragged:
			a(event, event.localX, event.localY, event.pointer);
			return true;
		case scrolled:
			return b(event, event.localX, event.localY, event.scrollAmount);
		// keyTyped, mouseMoved, enter and exit reach no method here and return false, unlike
		// libGDX's InputListener.
		default:
			return false;
		}
	}

	/** touchDown */
	public boolean a(f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b(f event, float x, float y, int pointer, int button) {
	}

	/** touchDragged */
	public void a(f event, float x, float y, int pointer) {
	}

	/** scrolled */
	public boolean b(f event, float x, float y, int amount) {
		return false;
	}

	/** keyDown */
	public boolean a(f event, int keycode) {
		return false;
	}

	/** keyUp */
	public boolean b(f event, int keycode) {
		return false;
	}
}

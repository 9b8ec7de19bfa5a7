// Stand-in for the obfuscated libGDX type com.badlogic.gdx.p (InputProcessor).
package com.badlogic.gdx;

public interface p {
	/** keyDown */
	boolean a(int keycode);

	/** keyUp */
	boolean b(int keycode);

	/** keyTyped */
	boolean a(char character);

	/** touchDown, screen coordinates (y down) */
	boolean a(int screenX, int screenY, int pointer, int button);

	/** touchUp */
	boolean b(int screenX, int screenY, int pointer, int button);

	/** touchDragged */
	boolean a(int screenX, int screenY, int pointer);
}

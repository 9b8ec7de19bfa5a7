// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.g (InputEvent.Type).
package com.badlogic.gdx.e.a;

public enum g {
	touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
}

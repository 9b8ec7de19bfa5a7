// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.f (InputEvent).
package com.badlogic.gdx.e.a;

public class f extends c_2 {
	public g type;
	public float stageX, stageY;
	/** stageX/stageY in the coordinates of listenerActor */
	public float localX, localY;
	public int pointer, button, keyCode, scrollAmount;
	public char character;

	/** getType */
	public g m() {
		return type;
	}
}

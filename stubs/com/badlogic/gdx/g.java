// Stand-in for the obfuscated libGDX type com.badlogic.gdx.g (Gdx statics).
package com.badlogic.gdx;

public class g {
	public static Application a;
	public static Graphics b;
	public static Input d;
}

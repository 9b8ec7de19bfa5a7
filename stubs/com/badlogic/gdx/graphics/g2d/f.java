// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.f (BitmapFont.TextBounds).
package com.badlogic.gdx.graphics.g2d;

public class f {
	/** width, height */
	public float a, b;
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.m (Pixmap.Format).
package com.badlogic.gdx.graphics;

public enum m {
	RGBA8888
}

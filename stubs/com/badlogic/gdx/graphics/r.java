// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.r (Texture.TextureFilter).
package com.badlogic.gdx.graphics;

public enum r {
	Linear
}

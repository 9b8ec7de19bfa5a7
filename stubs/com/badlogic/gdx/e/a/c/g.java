// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.c.g (Drawable).
package com.badlogic.gdx.e.a.c;

/**
 * Has no methods, unlike libGDX's Drawable.
 */
public interface g {
}

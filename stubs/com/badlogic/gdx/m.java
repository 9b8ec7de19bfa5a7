// Stand-in for the obfuscated libGDX type com.badlogic.gdx.m (Input.TextInputListener).
package com.badlogic.gdx;

public interface m {
	void a(String text);
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.utils.a (Array under its obfuscated name).
package com.badlogic.gdx.utils;

public class a<T> extends Array<T> {
	public a() {
	}

	public a(int capacity) {
		super(capacity);
	}
}

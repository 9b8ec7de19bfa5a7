// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.b.b (Label).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;

public class b extends b_2 {
	private String text;

	/** setText */
	public void a(String text) {
		// Stores only, with no layout.
		this.text = text;
	}
}

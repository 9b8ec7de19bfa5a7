// Stand-in for the obfuscated libGDX type com.badlogic.gdx.b.b (Sound): plays nothing.
package com.badlogic.gdx.b;

public class b {
	public final String path;

	public b(String path) {
		this.path = path;
	}

	/** play(volume): returns the sound id */
	public long a(float volume) {
		// Always 0, unlike libGDX's per-play ids.
		return 0;
	}
}

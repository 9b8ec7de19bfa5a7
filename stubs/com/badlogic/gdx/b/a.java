// Stand-in for the obfuscated libGDX type com.badlogic.gdx.b.a (Music): keeps volume and playing state, plays nothing.
package com.badlogic.gdx.b;

public class a {
	public final String path;
	public float volume = 1;
	public boolean playing;

	public a(String path) {
		this.path = path;
	}

	/** play */
	public void a() {
		playing = true;
	}

	/** setVolume */
	public void a(float volume) {
		this.volume = volume;
	}

	/** pause */
	public void b() {
		playing = false;
	}

	/** stop */
	public void c() {
		// Same as pause here; libGDX's stop also rewinds.
		playing = false;
	}

	/** isPlaying */
	public boolean d() {
		return playing;
	}
}

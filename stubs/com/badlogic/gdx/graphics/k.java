// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.k (Pixmap): bookkeeping only, no pixels.
package com.badlogic.gdx.graphics;

public class k {
	private final int width, height;
	public final m format;
	public int color;

	public k(int width, int height, m format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	/** setColor (RGBA8888) */
	public void a(int color) {
		this.color = color;
	}

	/** fillRectangle */
	public void a(int x, int y, int width, int height) {
	}

	/** getWidth */
	public int b() {
		return width;
	}

	/** getHeight */
	public int c() {
		return height;
	}

	/** dispose */
	public void d() {
	}
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.math.af (Rectangle).
package com.badlogic.gdx.math;

public class af {
	private float x, y, width, height;

	public af() {
	}

	public af(float x, float y, float width, float height) {
		a(x, y, width, height);
	}

	/** set */
	public af a(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	/** merge: grows to cover both */
	public af b(af rect) {
		float minX = Math.min(x, rect.x), maxX = Math.max(x + width, rect.x + rect.width);
		float minY = Math.min(y, rect.y), maxY = Math.max(y + height, rect.y + rect.height);
		return a(minX, minY, maxX - minX, maxY - minY);
	}

	/** getX */
	public float a() {
		return x;
	}

	/** getY */
	public float b() {
		return y;
	}

	/** getWidth */
	public float c() {
		return width;
	}

	/** getHeight */
	public float d() {
		return height;
	}
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.math.ah (Vector3).
package com.badlogic.gdx.math;

public class ah {
	/** x, y, z */
	public float a, b, c;

	public ah() {
	}

	public ah(ah v) {
		a(v);
	}

	/** set */
	public ah a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** set */
	public ah a(ah v) {
		return a(v.a, v.b, v.c);
	}

	/** add */
	public ah b(float x, float y, float z) {
		return a(a + x, b + y, c + z);
	}
}

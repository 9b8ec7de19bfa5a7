// Stand-in for the obfuscated libGDX type com.badlogic.gdx.math.ag (Vector2).
package com.badlogic.gdx.math;

public class ag {
	/** x, y */
	public float g, h;
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.math.b (Interpolation).
package com.badlogic.gdx.math;

public abstract class b {
	/** swingOut with scale 2 */
	public static final b F = new b() {
		public float a(float a) {
			a--;
			return a * a * ((2 + 1) * a + 2) + 1;
		}
	};

	/** apply */
	public abstract float a(float a);
}

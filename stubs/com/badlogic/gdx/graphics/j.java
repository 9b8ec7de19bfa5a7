// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.j (OrthographicCamera); nothing is projected.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.ah;

public class j {
	/** position */
	public final ah a = new ah();
	/** zoom */
	public float o = 1;
}

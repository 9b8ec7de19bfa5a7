// Stand-in for the obfuscated libGDX type com.badlogic.gdx.math.z (MathUtils).
package com.badlogic.gdx.math;

import java.util.Random;

public class z {
	/** seed it for repeatable runs */
	public static Random random = new Random();

	/** random(start, end), both inclusive */
	public static int a(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	/** random(range), 0..range inclusive */
	public static int a(int range) {
		return random.nextInt(range + 1);
	}
}

// Stand-in for libGDX's Graphics (type of Gdx.graphics, g.b).
package com.badlogic.gdx;

public interface Graphics {
	/** getWidth */
	int c();

	/** getHeight */
	int d();

	/** getDeltaTime */
	float e();

	/** getFramesPerSecond */
	int f();
}

// Stand-in for libGDX's Application (type of Gdx.app, g.a).
package com.badlogic.gdx;

public interface Application {
	/** getJavaHeap */
	long c();

	/** exit: ends the frame loop */
	void d();
}

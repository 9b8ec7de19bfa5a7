// Stand-in for libGDX's ApplicationListener (its obfuscated name is not used by the game).
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}

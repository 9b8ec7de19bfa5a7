// Stand-in for libGDX's Input (type of Gdx.input, g.d).
package com.badlogic.gdx;

public interface Input {
	/** setInputProcessor */
	void a(p processor);

	/** getTextInput: asks for a line of text; the answer goes to listener.a(text) */
	void a(m listener, String title, String text);

	/** time of the event being processed, in nanoseconds */
	long getCurrentEventTime();
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.o (InputMultiplexer).
package com.badlogic.gdx;

import java.util.ArrayList;

public class o implements p {
	private final ArrayList<p> processors = new ArrayList<p>();

	/** addProcessor */
	public void a(p processor) {
		processors.add(processor);
	}

	private p[] snapshot() {
		return processors.toArray(new p[processors.size()]);
	}

	public boolean a(int keycode) {
		for (p x : snapshot()) if (x.a(keycode)) return true;
		return false;
	}

	public boolean b(int keycode) {
		for (p x : snapshot()) if (x.b(keycode)) return true;
		return false;
	}

	public boolean a(char character) {
		for (p x : snapshot()) if (x.a(character)) return true;
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer, int button) {
		for (p x : snapshot()) if (x.a(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean b(int screenX, int screenY, int pointer, int button) {
		for (p x : snapshot()) if (x.b(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer) {
		for (p x : snapshot()) if (x.a(screenX, screenY, pointer)) return true;
		return false;
	}
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.d (EventListener).
package com.badlogic.gdx.e.a;

public interface d {
	/** handle: true when the event was handled */
	boolean a(c_2 event);
}

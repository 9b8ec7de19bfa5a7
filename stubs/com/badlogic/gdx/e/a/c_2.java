// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.c_2 (Event).
package com.badlogic.gdx.e.a;

public class c_2 {
	public j stage;
	/** the actor the event was fired on, and the actor whose listener sees it now */
	public b_2 target, listenerActor;
	public boolean handled, stopped;
}

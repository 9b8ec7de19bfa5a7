// Stand-in for the obfuscated libGDX backend type com.badlogic.gdx.backends.android.aa (unidentified; only constructed).
package com.badlogic.gdx.backends.android;

public class aa {
	final AndroidApplication activity;

	/** needs no live Context: built in the activity's constructor */
	public aa(AndroidApplication activity) {
		this.activity = activity;
	}
}

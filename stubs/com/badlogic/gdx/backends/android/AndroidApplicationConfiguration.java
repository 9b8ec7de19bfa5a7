// Stand-in for libGDX's AndroidApplicationConfiguration (real class name, obfuscated fields).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	/** useGL20 */
	public boolean a = false;
	/** useAccelerometer */
	public boolean i = true;
	/** useCompass */
	public boolean j = true;
	/** useWakelock */
	public boolean l = false;
}

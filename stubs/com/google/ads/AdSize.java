/*
 * Stand-in for the old AdMob banner sizes (com.google.ads.AdSize). Only the size the game asks for,
 * under its obfuscated field name b.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize b = new AdSize();
}

package com.google.ads;

/**
 * Stand-in for the old AdMob banner sizes (com.google.ads.AdSize). Only the size the game asks for,
 * under its obfuscated field name b.
 */
public class AdSize {

	public static final AdSize b = new AdSize();
}

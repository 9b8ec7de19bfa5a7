package com.google.ads;

/**
 * Stand-in for the old AdMob ad request (com.google.ads.AdRequest). Carries nothing.
 */
public class AdRequest {
}

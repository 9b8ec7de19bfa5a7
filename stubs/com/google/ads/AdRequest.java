/*
 * Stand-in for the old AdMob ad request (com.google.ads.AdRequest). Carries nothing.
 */
package com.google.ads;

public class AdRequest {
}

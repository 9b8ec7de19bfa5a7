/*
 * Stand-in for the Chartboost interstitial ads SDK (com.chartboost.sdk.Chartboost). Shows nothing;
 * it counts sessions and interstitial requests so tests can see them. No ad view opens by itself;
 * a test may set viewOpen to stand for one, which the back key then closes.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static Chartboost shared;

	/** Sessions started with startSession(). */
	public int sessions;

	/** Interstitials asked for with showInterstitial(). */
	public int interstitialRequests;

	/** Whether an ad view is open; only a test sets it. */
	public boolean viewOpen;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void startSession() {
		sessions++;
	}

	public void showInterstitial() {
		interstitialRequests++;
	}

	/** An open ad view takes the back key and closes. */
	public boolean onBackPressed() {
		boolean taken = viewOpen;
		viewOpen = false;
		return taken;
	}
}

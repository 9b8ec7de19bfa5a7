/*
 * Stand-in for the Chartboost interstitial ads SDK (com.chartboost.sdk.Chartboost). Shows nothing;
 * it counts sessions and interstitial requests so tests can see them.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static Chartboost shared;

	/** Sessions started with startSession(). */
	public int sessions;

	/** Interstitials asked for with showInterstitial(). */
	public int interstitialRequests;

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

	/** No ad view is ever open, so the back key is never taken. */
	public boolean onBackPressed() {
		return false;
	}
}

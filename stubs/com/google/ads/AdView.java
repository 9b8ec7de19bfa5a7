/*
 * Stand-in for the old AdMob banner view (com.google.ads.AdView): a plain, empty android View.
 * Whether the banner is shown is its View visibility; loadAd only counts the requests.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/** Ads asked for with loadAd. */
	public int loadRequests;

	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		loadRequests++;
	}
}

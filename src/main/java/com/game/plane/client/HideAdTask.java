/*
 * Runnable posted by hideBanner through runOnUiThread, so the banner view is hidden on the UI
 * thread.
 */
package com.game.plane.client;

import android.view.View;

class HideAdTask implements Runnable
{
	final StartAppGoogle app;
	
	HideAdTask(StartAppGoogle app)
	{
		this.app = app;
	}
	
	public void run()
	{
		app.adView.setVisibility(View.INVISIBLE);
	}
}

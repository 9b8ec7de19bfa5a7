/*
 * Runnable posted by showBanner, so the banner becomes visible on the UI thread.
 */
package com.game.plane.client;

import android.view.View;

class ShowAdTask implements Runnable
{
	final StartAppGoogle app;
	
	ShowAdTask(StartAppGoogle app)
	{
		this.app = app;
	}
	
	public void run()
	{
        app.adView.setVisibility(View.VISIBLE);
	}
}

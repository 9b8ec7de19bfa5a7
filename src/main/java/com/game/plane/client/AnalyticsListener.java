/*
 * Callback registered through a_2.a during StartAppGoogle.onCreate; every JSON object passed to it
 * is discarded.
 */
package com.game.plane.client;

import com.umeng.a.b.a;

import org.json.JSONObject;

class AnalyticsListener implements a
{
	final StartAppGoogle app;
	
	AnalyticsListener(StartAppGoogle app)
	{
		this.app = app;
	}

	@Override
	public void a(JSONObject json)
	{
	}

}

/*
 * Final step of a purchase: once the billing helper finishes consuming the bought item, this
 * reports success to the activity's current result handler.
 */
package com.game.plane.client;

import com.game.plane.client.billing.ConsumeFinishedListener;
import com.game.plane.client.billing.IabResult;
import com.game.plane.client.billing.Inventory;

class ConsumeListener implements ConsumeFinishedListener
{
	final StartAppGoogle app;
	
	ConsumeListener(StartAppGoogle app)
	{
		this.app = app;
	}

	@Override
	public void onConsumeFinished(Inventory inventory, IabResult result)
	{
		app.resultHandler.onResult(true);
	}

}

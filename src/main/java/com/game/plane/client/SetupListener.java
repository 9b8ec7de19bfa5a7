/*
 * Callback for the billing setup started in StartAppGoogle.onCreate; a failed setup is only
 * printed, and a successful one leads to no further action.
 */
package com.game.plane.client;

import com.game.plane.client.billing.IabResult;
import com.game.plane.client.billing.SetupFinishedListener;

class SetupListener implements SetupFinishedListener
{
	final StartAppGoogle app;
	
	SetupListener(StartAppGoogle app)
	{
		this.app = app;
	}

	@Override
	public void onSetupFinished(IabResult result)
	{
		if (!result.isSuccess()) {
		    // Oh noes, there was a problem.
		    System.out.println("Problem setting up in-app billing: " + result);
		    return;
		}
	}

}

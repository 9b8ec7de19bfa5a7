/*
 * Receives the outcome of a purchase started by StartAppGoogle.purchase and decides whether to
 * consume the item or report failure. A failed result, or an inventory rejected by
 * verifyInventory, sends false to the result handler. Otherwise consumption starts, and
 * ConsumeListener reports true when it ends.
 */
package com.game.plane.client;

import com.game.plane.client.billing.IabResult;
import com.game.plane.client.billing.Inventory;
import com.game.plane.client.billing.QueryInventoryListener;

class InventoryListener implements QueryInventoryListener
{
	final StartAppGoogle app;
	
	InventoryListener(StartAppGoogle app)
	{
		this.app = app;
	}

	@Override
	public void onFinished(IabResult result, Inventory inventory)
	{
		if (result.isFailure()) {
			app.resultHandler.onResult(false);
	    } else if (app.verifyInventory(inventory) == false)
	    {
	    	app.resultHandler.onResult(false);
	    }
		else
		{
			// Success is not reported here; the handler hears true only when ConsumeListener is
			// called back.
			app.billingHelper.consume(inventory, app.consumeListener);
		}
	}

}

/*
 * Stand-in for the billing helper's consume callback (com.game.plane.client.billing.ConsumeFinishedListener).
 */
package com.game.plane.client.billing;

public interface ConsumeFinishedListener {

	void onConsumeFinished(Inventory inventory, IabResult result);
}

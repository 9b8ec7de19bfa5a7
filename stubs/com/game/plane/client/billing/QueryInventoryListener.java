package com.game.plane.client.billing;

/**
 * Stand-in for the billing helper's purchase callback (com.game.plane.client.billing.QueryInventoryListener).
 */
public interface QueryInventoryListener {

	void onFinished(IabResult result, Inventory inventory);
}

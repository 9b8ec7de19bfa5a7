/*
 * Stand-in for the billing helper's purchase callback (com.game.plane.client.billing.QueryInventoryListener).
 */
package com.game.plane.client.billing;

public interface QueryInventoryListener {

	void onFinished(IabResult result, Inventory inventory);
}

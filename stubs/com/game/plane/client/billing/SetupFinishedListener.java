/*
 * Stand-in for the billing helper's setup callback (com.game.plane.client.billing.SetupFinishedListener).
 */
package com.game.plane.client.billing;

public interface SetupFinishedListener {

	void onSetupFinished(IabResult result);
}

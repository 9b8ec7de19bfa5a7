package com.game.plane.client.billing;

/**
 * Stand-in for the billing helper's setup callback (com.game.plane.client.billing.SetupFinishedListener).
 */
public interface SetupFinishedListener {

	void onSetupFinished(IabResult result);
}

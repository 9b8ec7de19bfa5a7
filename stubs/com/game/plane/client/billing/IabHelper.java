/*
 * Stand-in for the in-app billing helper (com.game.plane.client.billing.IabHelper). There is no
 * billing service: setup reports success, and every purchase is answered at once as unpaid, with a
 * failure result. Only a test may make purchases pay, through IabHelper.setPaidForTest(true).
 */
package com.game.plane.client.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	private static boolean paidForTest;

	/** Test hook: true makes the following purchases pay; false (the default) answers unpaid. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public IabHelper(Context context, String publicKey) {
	}

	public void setDebug(boolean debug) {
	}

	public void startSetup(SetupFinishedListener listener) {
		listener.onSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void purchase(Activity activity, String sku, int requestCode, QueryInventoryListener listener,
			String payload) {
		if (paidForTest) {
			listener.onFinished(new IabResult(true, "Success"), new Inventory(payload));
		} else {
			listener.onFinished(new IabResult(false, "Purchase not paid: " + sku), null);
		}
	}

	/** No billing activity is ever started, so no result belongs to this helper. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consume(Inventory inventory, ConsumeFinishedListener listener) {
		listener.onConsumeFinished(inventory, new IabResult(true, "Successful consume"));
	}

	public void dispose() {
	}
}

/*
 * Stand-in for the billing helper's result (com.game.plane.client.billing.IabResult): success or
 * failure with a message.
 */
package com.game.plane.client.billing;

public class IabResult {

	private final boolean success;
	private final String message;

	public IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}

/*
 * A single-method callback that gets true or false for the payment's outcome.
 */
package com.game.plane.client.screen;

/**
 * Receives the outcome of a payment started through PaySdk.pay.
 */
public interface ResultHandler {

	void onResult(boolean success);
}

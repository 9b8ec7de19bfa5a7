/*
 * Stand-in for the billing helper's purchase record (com.game.plane.client.billing.Inventory):
 * holds the developer payload of one purchase.
 */
package com.game.plane.client.billing;

public class Inventory {

	private final String payload;

	public Inventory(String payload) {
		this.payload = payload;
	}

	public String getPayload() {
		return payload;
	}
}

/*
 * Only static members. channel is 0 until setLevel runs, so checks such as
 * PaySdk.isCompetitionEnabled fail before then.
 */
package com.engine.core.util.platform;

/**
 * Holds the channel id of this build. It is set once, by PaymentPoint3RForeignListener, before any
 * screen is built; screens compare getLevel() against the channel numbers they serve.
 */
public class Session {

	private static int channel;

	public static int getLevel() {
		return channel;
	}

	public static void setLevel(int channelId) {
		channel = channelId;
	}
}

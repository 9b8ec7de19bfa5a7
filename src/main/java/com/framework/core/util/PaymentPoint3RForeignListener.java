package com.framework.core.util;

import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;

/**
 * Registers the activity as the platform behind PaySdk and sets the build's channel id. It must run
 * before anything reads or writes the save through PaySdk.
 */
public class PaymentPoint3RForeignListener {

	public PaymentPoint3RForeignListener(Platform platform, int channelId) {
		PaySdk.setPlatform(platform);
		Session.setLevel(channelId);
	}
}

/*
 * Both fields are handles only, so calls such as actions.pay reach the classes' static methods.
 */
package com.app.engine.platform;

import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;

/**
 * Reaches the platform services and the channel id through fields; both hold only static members.
 */
public final class Platform {

	public static final PaySdk actions = new PaySdk();

	public static final Session channel = new Session();
}

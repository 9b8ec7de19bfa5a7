/*
 * Stand-in for the Tapjoy SDK entry point (com.tapjoy.TapjoyConnect). Connects to nothing.
 */
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
	}
}

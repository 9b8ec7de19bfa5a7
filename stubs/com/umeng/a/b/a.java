/*
 * Stand-in for the analytics SDK's listener interface (obfuscated com.umeng.a.b.a), which receives
 * the SDK's online parameters as JSON. The stand-in never calls it.
 */
package com.umeng.a.b;

import org.json.JSONObject;

public interface a {

	void a(JSONObject data);
}

/*
 * Stand-in for the analytics SDK's static entry class (obfuscated com.umeng.a.a_2). Sends nothing;
 * the event ids it is given are kept in the list events, and session calls are counted, so tests
 * can see them.
 */
package com.umeng.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	/** Event ids passed to a(Context, String), in order. */
	public static final List<String> events = new ArrayList<String>();

	/** Calls of b(Context), a(Context) and e(Context). */
	public static int resumes, pauses, kills;

	/** Session resume (called from the activity's onResume). */
	public static void b(Context context) {
		resumes++;
	}

	/** Session pause (called from the activity's onPause). */
	public static void a(Context context) {
		pauses++;
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	/** Called when the process is about to end. */
	public static void e(Context context) {
		kills++;
	}

	public static void a(Context context, int value) {
	}

	public static void a(com.umeng.a.b.a listener) {
	}

	/** Logs one event id. */
	public static void a(Context context, String eventId) {
		events.add(eventId);
	}
}

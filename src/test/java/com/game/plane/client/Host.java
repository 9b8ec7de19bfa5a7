/*
 * Wraps a Robolectric controller for StartAppGoogle and drives it only through the main looper and
 * Android events: frames idles the looper in 16 ms steps, touch, tap and drag send MotionEvents,
 * and back and deleteKey send a back press and a DEL key. Every input helper runs frames
 * afterwards, so the game has handled the event before the caller looks. SaveData's public statics
 * are snapshotted once when the class loads and copied back by the fresh constructor, which gives
 * each test the state of a new process.
 */
package com.game.plane.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.app.engine.core.ScreenManager;
import com.badlogic.gdx.graphics.g2d.u;

import com.game.plane.client.data.SaveData;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the host's part for StartAppGoogle under Robolectric: frames, touch screen, back key, display. */
public class Host
{
	public final ActivityController<StartAppGoogle> controller;
	public final StartAppGoogle activity;

	/** SaveData's static fields as a fresh process holds them, taken before any game code ran. */
	private static final Map<Field, Object> DEFAULTS = new HashMap<Field, Object>();

	/**
	 * Arrays are copied, so later writes into the live arrays cannot change the snapshot.
	 */
	static
	{
		for (Field field : SaveData.class.getFields())
		{
			DEFAULTS.put(field, copy(get(field)));
		}
	}

	/** A fresh install: SaveData as a new process has it, and no save record yet. */
	public Host()
	{
		this(true);
	}

	/** fresh false: a restart over the record the earlier start left, in the same process. */
	public Host(boolean fresh)
	{
		// Restored before the activity is built, and copied again so this run's writes never reach
		// DEFAULTS.
		if (fresh)
		{
			for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet())
			{
				set(entry.getKey(), copy(entry.getValue()));
			}
		}
		controller = Robolectric.buildActivity(StartAppGoogle.class).setup();
		activity = controller.get();
	}

	private static Object get(Field field)
	{
		try
		{
			return field.get(null);
		}
		catch (IllegalAccessException e)
		{
			// getFields lists only public fields, so an access error is not expected and is raised
			// as an AssertionError.
			throw new AssertionError(e);
		}
	}

	private static void set(Field field, Object value)
	{
		try
		{
			field.set(null, value);
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError(e);
		}
	}

	private static Object copy(Object value)
	{
		// Only arrays are copied, and only one level deep: a String[] gets a new array holding the
		// same strings, while numbers, Strings and null come back as they are.
		if (value == null || !value.getClass().isArray())
		{
			return value;
		}
		int n = Array.getLength(value);
		Object copy = Array.newInstance(value.getClass().getComponentType(), n);
		System.arraycopy(value, 0, copy, 0, n);
		return copy;
	}

	/** Runs n frames of 16 ms on the main looper. */
	public void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			// idleFor moves the looper's clock and runs whatever falls due, so n frames move time
			// by 16 n ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	public void seconds(float s)
	{
		// Rounded to whole frames: 1 s is 62.5 frames, giving 63, and 0.01 s gives 1.
		frames(Math.round(s * 1000 / 16));
	}

	/** One touch event at screen pixel (x, y), then two frames. */
	public void touch(int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state; the event is recycled after
		// dispatch.
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		frames(2);
	}

	/** A fresh install's way to the title menu: the day reward is received and the global load runs. */
	public Host toMenu()
	{
		// Four seconds to reach the reward screen, the tap on its receive button at (240, 605),
		// then six seconds for the load to reach the title.
		seconds(4);
		tap(240, 605);
		seconds(6);
		return this;
	}

	/** Press and release at screen pixel (x, y), y down from the top. */
	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Press at (x1, y1), move to (x2, y2) over a few frames, release. */
	public void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Eight equal steps, each with its two frames: going from 240 to 120 in x passes 225, 210
		// and so on down to 120.
		for (int i = 1; i <= 8; i++)
		{
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back()
	{
		activity.onBackPressed();
		frames(2);
	}

	/** The stage key that the scenes' back-key listeners answer (67). */
	public void deleteKey()
	{
		// Both a down and an up are sent, as for a real key press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
		frames(2);
	}

	public Object scene()
	{
		return ScreenManager.instance.getCurrentScreen();
	}

	/** The current scene and the draws of the last frame, one line each. */
	public String screen()
	{
		// A dash stands for no scene.
		StringBuilder text = new StringBuilder("scene " + (scene() == null ? "-" : scene().getClass().getSimpleName()));
		for (String draw : u.lastFrame())
		{
			text.append('\n').append(draw);
		}
		return text.toString();
	}

	/** Whether a region of that name was drawn in the last frame. */
	public boolean shows(String region)
	{
		for (String draw : u.lastFrame())
		{
			// The trailing space keeps prefixes apart, so shows("player") does not match a draw
			// named player0.
			if (draw.startsWith(region + " "))
			{
				return true;
			}
		}
		return false;
	}
}

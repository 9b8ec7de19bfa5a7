// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.c.a (ActorGestureListener): pan and fling from touch events.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;

/**
 * Only pan and fling reach subclasses here; unlike libGDX's ActorGestureListener, tap, long press,
 * zoom, pinch and the touchDown and touchUp callbacks are never called.
 */
public class a implements d {
	private static final float HALF_TAP_SQUARE = 20;
	private static final long MAX_FLING_DELAY = 150000000L;
	private static final int SAMPLES = 10;
	private final float[] dx = new float[SAMPLES], dy = new float[SAMPLES];
	private final long[] dt = new long[SAMPLES];
	private int samples;
	private float downX, downY, lastX, lastY;
	private long lastTime;
	private boolean inTapSquare;

	public a() {
	}

	private static long now() {
		return com.badlogic.gdx.g.d == null ? System.nanoTime() : com.badlogic.gdx.g.d.getCurrentEventTime();
	}

	private void track(float x, float y, long time) {
		int i = samples++ % SAMPLES;
		dx[i] = x - lastX;
		dy[i] = y - lastY;
		dt[i] = time - lastTime;
		lastX = x;
		lastY = y;
		lastTime = time;
	}

	private float velocity(float[] deltas) {
		int n = Math.min(samples, SAMPLES);
		float sum = 0, time = 0;
		for (int i = 0; i < n; i++) {
			sum += deltas[i];
			time += dt[i];
		}
		return time == 0 ? 0 : sum / (time / 1000000000f);
	}

	/** handle: stage coordinates drive the gesture; true for touch events */
	public boolean a(c_2 e) {
		if (!(e instanceof f)) return false;
		f event = (f) e;
		switch (event.m()) {
		case touchDown:
			downX = lastX = event.stageX;
			downY = lastY = event.stageY;
			lastTime = now();
			samples = 0;
			inTapSquare = true;
			return true;
		case touchDragged:
			track(event.stageX, event.stageY, now());
			if (inTapSquare && (Math.abs(event.stageX - downX) > HALF_TAP_SQUARE
					|| Math.abs(event.stageY - downY) > HALF_TAP_SQUARE)) inTapSquare = false;
			if (!inTapSquare) a(event, event.localX, event.localY, dx[(samples - 1) % SAMPLES], dy[(samples - 1) % SAMPLES]);
			return true;
		case touchUp:
			long time = now();
			if (!inTapSquare && time - lastTime < MAX_FLING_DELAY) {
				track(event.stageX, event.stageY, time);
				a(event, velocity(dx), velocity(dy), event.button);
			}
			return true;
		default:
			return false;
		}
	}

	/** pan(event, x, y, deltaX, deltaY) */
	public void a(f event, float x, float y, float deltaX, float deltaY) {
	}

	/** fling(event, velocityX, velocityY, button) */
	public void a(f event, float velocityX, float velocityY, int button) {
	}
}

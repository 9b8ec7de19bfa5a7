// Stand-in for libGDX's AndroidApplication: an Activity whose initialize sets a touch-forwarding view and runs frames on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.p;
import java.util.ArrayList;

public class AndroidApplication extends Activity {
	private static final long FRAME_MS = 16;
	private static final int DOWN = 0, UP = 1, DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4;

	private ApplicationListener listener;
	private Handler handler;
	private View view;
	private p processor;
	private long eventTime;
	private final ArrayList<long[]> events = new ArrayList<long[]>();
	private boolean running, paused, created, exiting, disposed;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!running) return;
			handler.postDelayed(this, FRAME_MS);
			frame();
		}
	};

	/** initialize(listener, config): create() and resize() run on the first frame, render() on every later one */
	public void a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		com.badlogic.gdx.g.a = new Application() {
			public long c() {
				return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
			}

			public void d() {
				exit();
			}
		};
		com.badlogic.gdx.g.b = new Graphics() {
			public int c() {
				return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
			}

			public int d() {
				return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
			}

			public float e() {
				// Fixed at 1/60 s whatever the real gap between frames, where libGDX measures the
				// elapsed time.
				return 1 / 60f;
			}

			public int f() {
				// Fixed at 60, where libGDX counts the frames actually drawn.
				return 60;
			}
		};
		com.badlogic.gdx.g.d = new Input() {
			public void a(p processor) {
				AndroidApplication.this.processor = processor;
			}

			public void a(com.badlogic.gdx.m listener, String title, String text) {
				runOnUiThread(() -> {
					EditText input = new EditText(AndroidApplication.this);
					input.setText(text);
					// Cancel only closes the dialog here, where libGDX would call the listener's
					// canceled method.
					new AlertDialog.Builder(AndroidApplication.this).setTitle(title).setView(input)
							.setPositiveButton(android.R.string.ok, (dialog, which) -> handler.post(() -> listener.a(input.getText().toString())))
							.setNegativeButton(android.R.string.cancel, null).show();
				});
			}

			public long getCurrentEventTime() {
				return eventTime;
			}
		};
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				queue(event);
				return true;
			}
		};
		setContentView(view);
		handler = new Handler(Looper.getMainLooper());
		running = true;
		handler.post(tick);
	}

	private void queue(MotionEvent event) {
		int index = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			add(DOWN, event, index);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			add(UP, event, index);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) add(DRAGGED, event, i);
			break;
		}
	}

	/** keys reach the input processor as keyDown/keyUp on the next frame, then go on to the activity (the back key to onBackPressed) */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		events.add(new long[] { event.getAction() == KeyEvent.ACTION_DOWN ? KEY_DOWN : KEY_UP, event.getKeyCode(), 0, 0,
				event.getEventTime() * 1000000L });
		return super.dispatchKeyEvent(event);
	}

	private void add(int type, MotionEvent event, int index) {
		events.add(new long[] { type, (long) event.getX(index), (long) event.getY(index), event.getPointerId(index),
				event.getEventTime() * 1000000L });
	}

	private void frame() {
		if (!created) {
			created = true;
			listener.create();
			listener.resize(com.badlogic.gdx.g.b.c(), com.badlogic.gdx.g.b.d());
			return;
		}
		long[][] pending = events.toArray(new long[events.size()][]);
		events.clear();
		p target = processor;
		for (long[] e : pending) {
			eventTime = e[4];
			if (target == null) continue;
			if (e[0] == DOWN) target.a((int) e[1], (int) e[2], (int) e[3], 0);
			else if (e[0] == UP) target.b((int) e[1], (int) e[2], (int) e[3], 0);
			else if (e[0] == KEY_DOWN) target.a((int) e[1]);
			else if (e[0] == KEY_UP) target.b((int) e[1]);
			else target.a((int) e[1], (int) e[2], (int) e[3]);
		}
		listener.render();
		u.frameDone();
	}

	private void exit() {
		exiting = true;
		running = false;
		handler.removeCallbacks(tick);
		handler.post(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (running) {
			running = false;
			paused = true;
			handler.removeCallbacks(tick);
			if (created) listener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused && !exiting) {
			paused = false;
			if (created) listener.resume();
			running = true;
			handler.post(tick);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
		if (handler != null) handler.removeCallbacks(tick);
		if (created && !disposed) {
			disposed = true;
			listener.dispose();
		}
	}
}

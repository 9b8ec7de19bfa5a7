// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.j (Stage): actor tree, actions, input with hit testing, bubbling and touch focus.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.p;
import java.util.ArrayList;

public class j implements p {
	private final float width, height;
	private final u batch;
	private final boolean ownsBatch;
	private final e root = new e();
	private final com.badlogic.gdx.graphics.j camera = new com.badlogic.gdx.graphics.j();
	private final ArrayList<Object[]> touchFocuses = new ArrayList<Object[]>();

	/**
	 * keepAspectRatio is ignored in both constructors, and stage coordinates always stretch over
	 * the whole screen.
	 */
	public j(float width, float height, boolean keepAspectRatio, u batch) {
		this.width = width;
		this.height = height;
		this.batch = batch;
		ownsBatch = false;
		camera.a.a(width / 2, height / 2, 0);
	}

	public j(float width, float height, boolean keepAspectRatio) {
		this.width = width;
		this.height = height;
		batch = new u();
		ownsBatch = true;
		camera.a.a(width / 2, height / 2, 0);
	}

	/** addActor (to the root) */
	public void a(b_2 actor) {
		root.b(actor);
	}

	/** addListener (on the root) */
	public boolean a(d listener) {
		return root.b(listener);
	}

	/** draw */
	public void a() {
		// Unlike libGDX's Stage.draw, the camera is not updated and no projection matrix is set on
		// the batch.
		batch.b();
		if (root.visible) root.a(batch, 1);
		batch.c();
	}

	/** act */
	public void a(float delta) {
		root.a(delta);
	}

	/** act with the frame's delta, at most 1/30 s */
	public void b() {
		a(Math.min(com.badlogic.gdx.g.b.e(), 1 / 30f));
	}

	/** dispose */
	public void d() {
		if (ownsBatch) batch.d();
	}

	/** clear: cancels touch focus (a touchUp at Integer.MIN_VALUE), then removes every actor, and the root's actions and listeners */
	public void e() {
		cancelTouchFocus(null, null);
		root.w();
	}

	/** getWidth */
	public float g() {
		return width;
	}

	/** getHeight */
	public float h() {
		return height;
	}

	/** getCamera */
	public com.badlogic.gdx.graphics.j i() {
		return camera;
	}

	/** getRoot */
	public e j() {
		return root;
	}

	/** cancelTouchFocus: ends every touch focus but listener's on listenerActor, each with a touchUp at Integer.MIN_VALUE */
	public void cancelTouchFocus(d listener, b_2 listenerActor) {
		for (Object[] focus : touchFocuses.toArray(new Object[0][])) {
			if (focus[0] == listener && focus[1] == listenerActor || !touchFocuses.remove(focus)) continue;
			f cancel = new f();
			cancel.type = g.touchUp;
			cancel.stage = this;
			cancel.stageX = cancel.stageY = cancel.localX = cancel.localY = Integer.MIN_VALUE;
			cancel.pointer = (Integer) focus[3];
			cancel.button = (Integer) focus[4];
			cancel.target = (b_2) focus[2];
			cancel.listenerActor = (b_2) focus[1];
			((d) focus[0]).a(cancel);
		}
	}

	void addTouchFocus(d listener, b_2 listenerActor, b_2 target, int pointer, int button) {
		touchFocuses.add(new Object[] { listener, listenerActor, target, pointer, button });
	}

	private f event(g type, int screenX, int screenY, int pointer, int button) {
		f event = new f();
		event.type = type;
		event.stage = this;
		int screenWidth = com.badlogic.gdx.g.b == null ? (int) width : com.badlogic.gdx.g.b.c();
		int screenHeight = com.badlogic.gdx.g.b == null ? (int) height : com.badlogic.gdx.g.b.d();
		event.stageX = screenX * width / screenWidth;
		// Screen coordinates are mapped to the stage by plain scaling with y flipped, not through
		// the camera as in libGDX; for a 480-pixel-high screen and stage, screenY 0 gives stageY
		// (480 - 1 - 0) * 480 / 480 = 479.
		event.stageY = (screenHeight - 1 - screenY) * height / screenHeight;
		event.pointer = pointer;
		event.button = button;
		return event;
	}

	/** sends event to the touch focuses of its pointer (and button, for touchUp, which also ends them) */
	private boolean toFocuses(f event, boolean up) {
		for (Object[] focus : touchFocuses.toArray(new Object[0][])) {
			if ((Integer) focus[3] != event.pointer || up && (Integer) focus[4] != event.button) continue;
			if (up && !touchFocuses.remove(focus)) continue;
			event.target = (b_2) focus[2];
			event.listenerActor = (b_2) focus[1];
			float[] point = { event.stageX, event.stageY };
			event.listenerActor.stageToLocal(point);
			event.localX = point[0];
			event.localY = point[1];
			if (((d) focus[0]).a(event)) event.handled = true;
		}
		return event.handled;
	}

	/** touchDown: fired on the hit actor (the root when none) and bubbled */
	public boolean a(int screenX, int screenY, int pointer, int button) {
		f event = event(g.touchDown, screenX, screenY, pointer, button);
		b_2 target = root.visible ? root.hit(event.stageX, event.stageY) : null;
		(target == null ? root : target).fire(event);
		return event.handled;
	}

	/** touchUp */
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return toFocuses(event(g.touchUp, screenX, screenY, pointer, button), true);
	}

	/** touchDragged */
	public boolean a(int screenX, int screenY, int pointer) {
		return toFocuses(event(g.touchDragged, screenX, screenY, pointer, 0), false);
	}

	/**
	 * Key events always go to the root, because there is no keyboard focus, unlike libGDX's Stage.
	 */
	private boolean key(g type, int keycode, char character) {
		f event = new f();
		event.type = type;
		event.stage = this;
		event.keyCode = keycode;
		event.character = character;
		root.fire(event);
		return event.handled;
	}

	/** keyDown, fired on the root */
	public boolean a(int keycode) {
		return key(g.keyDown, keycode, (char) 0);
	}

	/** keyUp, fired on the root */
	public boolean b(int keycode) {
		return key(g.keyUp, keycode, (char) 0);
	}

	/** keyTyped, fired on the root */
	public boolean a(char character) {
		return key(g.keyTyped, 0, character);
	}
}

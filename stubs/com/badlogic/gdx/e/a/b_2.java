// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.b_2 (Actor).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.a;

public class b_2 {
	e parent;
	/**
	 * One alpha value stands where libGDX's Actor keeps a Color.
	 */
	float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, alpha = 1;
	boolean visible = true;
	final a<d> listeners = new a<d>(0);
	final a<a_2> actions = new a<a_2>(0);

	public b_2() {
	}

	/** act: runs the actions in order, removing each finished one */
	public void a(float delta) {
		for (int i = 0; i < actions.size; i++) {
			a_2 action = actions.get(i);
			if (action.act(delta)) {
				for (int j = 0; j < actions.size; j++) {
					if (actions.get(j) == action) {
						actions.removeIndex(j);
						action.setActor(null);
						if (j <= i) i--;
						break;
					}
				}
			}
		}
	}

	/** draw */
	public void a(u batch, float parentAlpha) {
	}

	/** draws region over this actor's bounds, scaled around the origin (for widgets) */
	protected final void gdxDrawRegion(u batch, ae region, float parentAlpha) {
		// Unlike libGDX's Image, there is no tint or rotation; alpha only decides whether the
		// region is drawn at all.
		if (region == null || alpha * parentAlpha <= 0) return;
		batch.a(region, x + originX - originX * scaleX, y + originY - originY * scaleY, width * scaleX, height * scaleY);
	}

	/** remove from the parent */
	public boolean a() {
		return parent != null && parent.removeActor(this);
	}

	/** setVisible */
	public void a(boolean visible) {
		this.visible = visible;
	}

	/** addAction */
	public void a(a_2 action) {
		action.setActor(this);
		actions.add(action);
	}

	/** setX */
	public void b(float x) {
		this.x = x;
	}

	/** setBounds */
	public void b(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** addListener */
	public boolean b(d listener) {
		for (int i = 0; i < listeners.size; i++) if (listeners.get(i) == listener) return false;
		listeners.add(listener);
		return true;
	}

	/** getListeners (the live list) */
	public a<d> b() {
		return listeners;
	}

	/** setY */
	public void c(float y) {
		this.y = y;
	}

	/** setPosition */
	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** getActions (the live list) */
	public a<a_2> c() {
		return actions;
	}

	/** clearActions */
	public void d() {
		for (int i = 0; i < actions.size; i++) actions.get(i).setActor(null);
		actions.clear();
	}

	/** setHeight */
	public void e(float height) {
		this.height = height;
	}

	/** setSize */
	public void e(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** setOrigin */
	public void f(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	/** setScale */
	public void g(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** setScaleX */
	public void h(float scaleX) {
		this.scaleX = scaleX;
	}

	/** isVisible */
	public boolean i() {
		return visible;
	}

	/** getX */
	public float j() {
		return x;
	}

	/** setScale */
	public void j(float scale) {
		scaleX = scaleY = scale;
	}

	/** getY */
	public float k() {
		return y;
	}

	/** getWidth */
	public float l() {
		return width;
	}

	/** getHeight */
	public float m() {
		return height;
	}

	/** getRight */
	public float n() {
		return x + width;
	}

	/** getScaleX */
	public float q() {
		return scaleX;
	}

	/** getScaleY */
	public float r() {
		return scaleY;
	}

	/** hit test in local coordinates */
	protected b_2 hit(float x, float y) {
		// No touchable or visibility check here, unlike libGDX's Actor.hit.
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** parent coordinates to local ones, scale around the origin */
	void parentToLocal(float[] point) {
		if (scaleX == 1 && scaleY == 1) {
			point[0] -= x;
			point[1] -= y;
		} else {
			point[0] = (point[0] - x - originX) / scaleX + originX;
			point[1] = (point[1] - y - originY) / scaleY + originY;
		}
	}

	void stageToLocal(float[] point) {
		if (parent == null) return;
		parent.stageToLocal(point);
		parentToLocal(point);
	}

	/** fires event on this actor, then bubbles it up through the parents */
	void fire(c_2 event) {
		event.target = this;
		// Only the bubble phase runs: no capture listeners go first, and bubbling cannot be turned
		// off, unlike libGDX's Actor.fire.
		for (b_2 actor = this; actor != null && !event.stopped; actor = actor.parent) actor.notifyListeners(event);
	}

	private void notifyListeners(c_2 event) {
		if (listeners.size == 0) return;
		event.listenerActor = this;
		if (event instanceof f) {
			f input = (f) event;
			float[] point = { input.stageX, input.stageY };
			stageToLocal(point);
			input.localX = point[0];
			input.localY = point[1];
		}
		for (d listener : listeners.a(d.class)) {
			if (listener.a(event)) {
				event.handled = true;
				if (event instanceof f && ((f) event).type == g.touchDown && event.stage != null) {
					f input = (f) event;
					event.stage.addTouchFocus(listener, this, event.target, input.pointer, input.button);
				}
			}
		}
	}
}

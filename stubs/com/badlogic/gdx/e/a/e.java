// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.e (Group).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import java.util.ArrayList;

public class e extends b_2 {
	final ArrayList<b_2> children = new ArrayList<b_2>();
	af cullingArea;

	public e() {
	}

	private b_2[] snapshot() {
		return children.toArray(new b_2[children.size()]);
	}

	/** addActor: later children draw on top and are hit first */
	public void b(b_2 actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	boolean removeActor(b_2 actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	/** act: own actions, then every child, visible or not */
	@Override
	public void a(float delta) {
		super.a(delta);
		for (b_2 child : snapshot()) if (child.parent == this) child.a(delta);
	}

	/** draw: every visible child in order */
	@Override
	public void a(u batch, float parentAlpha) {
		// Children are only offset by the group's position, so the group's scale and cullingArea
		// have no effect, unlike libGDX's Group, which applies its transform and culls.
		float groupAlpha = parentAlpha * alpha;
		batch.gdxOffset(x, y);
		for (b_2 child : snapshot()) if (child.visible) child.a(batch, groupAlpha);
		batch.gdxOffset(-x, -y);
	}

	/** setCullingArea (stored only) */
	public void a(af cullingArea) {
		this.cullingArea = cullingArea;
	}

	/** clear: removes every child, action and listener */
	public void w() {
		d();
		listeners.clear();
		for (b_2 child : snapshot()) removeActor(child);
	}

	@Override
	protected b_2 hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			b_2 child = children.get(i);
			if (!child.visible) continue;
			float[] point = { x, y };
			child.parentToLocal(point);
			b_2 hit = child.hit(point[0], point[1]);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}
}

package com.framework.core.game.prop;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.engine.core.game.entity.Entity;
import com.engine.core.util.Disposable;

/**
 * Live props drift down the screen until picked up, off the bottom or past their limit.
 */
public class BasePropManager extends b_2 implements Disposable {
	/** Fall speed of a prop, units per frame. */
	static final float FALL_SPEED = 2;

	private int maxProps;
	private Array<Prop> props;

	public BasePropManager(int instCapacity, int layerCapacity) {
		maxProps = instCapacity;
		props = new Array<Prop>(layerCapacity);
	}

	protected void init() {
		props.clear();
	}

	protected void spawn(Prop template, float x, float y) {
		if (props.size >= maxProps) {
			return;
		}
		Prop prop = new Prop(template);
		prop.x = x;
		prop.y = y;
		props.add(prop);
	}

	/**
	 * The first prop overlapping box, taken out; null when none.
	 */
	public Prop collect(af box) {
		for (int i = 0; i < props.size; i++) {
			if (Entity.overlaps(props.get(i).getBounds(), box)) {
				return props.removeIndex(i);
			}
		}
		return null;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (int i = props.size - 1; i >= 0; i--) {
			Prop prop = props.get(i);
			prop.y -= FALL_SPEED;
			prop.time += delta;
			prop.age++;
			if (prop.y + prop.getHeight() < 0 || (prop.getLimit() != -1 && prop.age > prop.getLimit())) {
				props.removeIndex(i);
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (int i = 0; i < props.size; i++) {
			props.get(i).draw(batch);
		}
	}

	@Override
	public void dispose(boolean full) {
		props.clear();
	}
}

package com.engine.lib.core.widget;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.engine.core.util.Disposable;

/**
 * A bar region drawn cut to value / max of its width.
 */
public class NumberBar extends b_2 implements Disposable {

	private ae region;
	/** the visible part of region */
	private ae fill;
	private int maxValue = 1;
	private int value;
	/** 0: the fill ends at x (a bar placed at its frame's right edge), 1: it ends at x plus the region's width */
	private int direction;

	public NumberBar(ae region) {
		this.region = region;
		e(region.r(), region.s());
		cut();
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		cut();
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setValue(int value) {
		this.value = value;
		cut();
	}

	public void setDirection(int direction) {
		this.direction = direction;
		cut();
	}

	private void cut() {
		int full = region.r();
		int w = maxValue <= 0 ? 0 : (int) ((long) full * Math.max(0, Math.min(value, maxValue)) / maxValue);
		fill = new ae(region, direction == 1 ? full - w : 0, 0, w, region.s());
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (fill == null || fill.r() == 0) {
			return;
		}
		float px = direction == 1 ? j() + region.r() - fill.r() : j() - fill.r();
		batch.a(fill, px, k());
	}

	@Override
	public void dispose(boolean full) {
		a();
		region = null;
		fill = null;
	}
}

/*
 * Keeps a scroll offset for each axis, driven by its drag and scroll listeners, and every act step
 * moves the content by that offset. measure works out the overhang from the pane's and the
 * content's l() and m() anew on every clamp, so size changes are picked up.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;
import com.game.plane.client.screen.widget.DrainBar;

/**
 * Scrolls a DrainBar inside its own bounds. Drags move the content, a fast release keeps it going
 * for flingDuration seconds, slowing down. scrollY 0 shows the top of the content.
 */
public class ShopScrollPane extends com.badlogic.gdx.e.a.e {

	private final DrainBar content;

	private final ShopDragListener dragListener;

	float scrollX, scrollY;
	float velocityX, velocityY;
	float flingTime;
	float flingDuration = 1f;
	/** Visible height and the largest scrollY; width and largest scrollX for the other axis. */
	float verticalSize, maxScrollY;
	float horizontalSize, maxScrollX;
	boolean verticalEnabled, horizontalEnabled;

	public ShopScrollPane(DrainBar content) {
		this.content = content;
		b(content);
		dragListener = new ShopDragListener(this);
		b(dragListener);
		b(new ShopScrollListener(this));
	}

	void stopFling() {
		flingTime = 0;
		velocityX = 0;
		velocityY = 0;
	}

	/** Keeps both scroll values between 0 and the content's overhang. */
	void clampScroll() {
		measure();
		scrollX = Math.max(0, Math.min(scrollX, maxScrollX));
		scrollY = Math.max(0, Math.min(scrollY, maxScrollY));
	}

	/**
	 * The content scrolled: a press that began on one of its items no longer counts as a tap on it.
	 */
	void notifyScrolled(f event) {
		if (event.stage != null) {
			event.stage.cancelTouchFocus(dragListener, this);
		}
	}

	void setScrollX(float x) {
		scrollX = x;
		clampScroll();
	}

	void setScrollY(float y) {
		scrollY = y;
		clampScroll();
	}

	public float getScrollY() {
		return scrollY;
	}

	private void measure() {
		horizontalSize = l();
		verticalSize = m();
		maxScrollX = Math.max(0, content.l() - horizontalSize);
		maxScrollY = Math.max(0, content.m() - verticalSize);
		// An axis scrolls only when the content overhangs the pane on that axis.
		horizontalEnabled = maxScrollX > 0;
		verticalEnabled = maxScrollY > 0;
	}

	/** Only what lies inside the pane can be touched. */
	@Override
	protected com.badlogic.gdx.e.a.b_2 hit(float x, float y) {
		if (x < 0 || x >= l() || y < 0 || y >= m()) {
			return null;
		}
		return super.hit(x, y);
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (flingTime > 0) {
			// alpha falls from 1 to 0 as flingTime runs out. With velocityY 600, alpha 0.5 and a
			// delta of 0.016, the content scrolls 4.8 this step.
			float alpha = flingTime / flingDuration;
			scrollX -= velocityX * alpha * delta;
			scrollY -= velocityY * alpha * delta;
			flingTime -= delta;
			if (flingTime <= 0) {
				stopFling();
			}
		}
		// Clamping on every step stops a fling at either end.
		clampScroll();
		content.b(-scrollX);
		// The content's y is m() - content.m() + scrollY. With a 400 high pane and 1000 high
		// content it is -600 at scrollY 0, showing the top, and 0 at the largest scrollY of 600.
		content.c(m() - content.m() + scrollY);
	}
}

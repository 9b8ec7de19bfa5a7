/*
 * Turns drag and fling input into scrolling on one ShopScrollPane. A drag stops any fling, moves
 * scrollX against the delta and scrollY with it, then clamps and notifies. A fling faster than 150
 * on an axis starts a fling lasting flingDuration, with the Y velocity negated. A touch-down event
 * clears flingTime.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.g;

class ShopDragListener extends com.badlogic.gdx.e.a.c.a {
	final ShopScrollPane shop;

	ShopDragListener(final ShopScrollPane shop) {
		this.shop = shop;
	}

	@Override
	public void a(f event, float x, float y, float amountX, float amountY) {
		shop.stopFling();
		shop.scrollX -= amountX;
		shop.scrollY += amountY;
		shop.clampScroll();
		shop.notifyScrolled(event);
	}

	@Override
	public void a(f event, float velocityX, float velocityY, int button) {
		if (Math.abs(velocityX) > 150) {
			shop.flingTime = shop.flingDuration;
			shop.velocityX = velocityX;
			shop.notifyScrolled(event);
		}
		if (Math.abs(velocityY) > 150) {
			shop.flingTime = shop.flingDuration;
			shop.velocityY = -velocityY;
			shop.notifyScrolled(event);
		}
	}

	@Override
	public boolean a(c_2 event) {
		if (super.a(event)) {
			if (((f) event).m() == g.touchDown)
				shop.flingTime = 0;
			return true;
		}
		return false;
	}

}

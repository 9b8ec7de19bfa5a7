package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

class ShopScrollListener extends h {
	final ShopScrollPane shop;

	ShopScrollListener(final ShopScrollPane shop) {
		this.shop = shop;
	}

	@Override
	public boolean b(f event, float x, float y, int amount) {
		shop.stopFling();
		if (shop.verticalEnabled) {
			// Each wheel step moves a quarter of max(90% of size, 10% of maxScrollY). With size 100
			// and maxScrollY 400, that is 90 / 4 = 22.5. Vertical scrolling wins when both axes are
			// enabled.
			shop.setScrollY(shop.scrollY + Math.max(shop.verticalSize * 0.9f, shop.maxScrollY * 0.1f) / 4 * amount);
		} else if (shop.horizontalEnabled) {
			shop.setScrollX(shop.scrollX + Math.max(shop.horizontalSize * 0.9f, shop.maxScrollX * 0.1f) / 4 * amount);
		}
		return true;
	}
}

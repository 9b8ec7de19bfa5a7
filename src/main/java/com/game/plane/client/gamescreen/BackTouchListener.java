/*
 * Wires the key strip so that each release, after the base b has run, makes one call with the
 * panel and two empty strings.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

/**
 * A tap on the key strip asks for the promotion key. The answer is handed to the panel's a(String).
 */
class BackTouchListener extends e {

	final PromotionPanel panel;

	BackTouchListener(PromotionPanel promotionPanel) {
		super();
		this.panel = promotionPanel;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		com.badlogic.gdx.g.d.a(panel, "", "");
	}

}

/*
 * Closes the key-use image in PromotionPanel by passing false to its a, and reports the event as
 * handled without calling super.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

class KeyUseCloseListener extends e {

	final PromotionPanel panel;
	
	KeyUseCloseListener(PromotionPanel promotionPanel)
	{
		super();
		this.panel=promotionPanel;
	}
	
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		panel.keyUseImage.a(false);
		return true;
	}

}

/*
 * Passes key code 67 to the owning GameScreen's onBack, and for every key returns the result of
 * the inherited a(event, keyCode) call.
 */
package com.game.plane.client.screen;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;

/**
 * @Description 按键监听
 */
class BackKeyListener extends e {
	final GameScreen owner;

	BackKeyListener(GameScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public boolean b(f event, int keyCode) {
		// 67 为 DEL 键码
		if (keyCode == 67) {
			this.owner.onBack();
		}
		return super.a(event, keyCode);
	}
}

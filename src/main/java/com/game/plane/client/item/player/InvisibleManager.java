/*
 * Keeps one lazily created shared counter: addInvisibility adds to it, so 30 plus 30 gives 60,
 * update lowers it by one per call but never below zero, and isActive is true while it is above
 * zero; restoreHp only forwards to the player plane.
 */
package com.game.plane.client.item.player;

import com.game.plane.client.actor.player.PlayerPlane;

/**
 * The player's invisibility timer (updates left) and its hp restore.
 */
public class InvisibleManager {
	public static InvisibleManager instance;

	private int timer;

	public static InvisibleManager getInstance() {
		if (instance == null) {
			instance = new InvisibleManager();
		}
		return instance;
	}

	public void restoreHp(int amount) {
		PlayerPlane.getInstance().addHp(amount);
	}

	public void addInvisibility(int updates) {
		timer += updates;
	}

	public boolean isActive() {
		return timer > 0;
	}

	public void update() {
		if (timer > 0) {
			timer--;
		}
	}
}

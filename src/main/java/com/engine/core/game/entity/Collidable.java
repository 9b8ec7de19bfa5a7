/*
 * Implemented by Entity; shots launched by PlanePart.run carry type 1.
 */
package com.engine.core.game.entity;

import com.badlogic.gdx.math.af;

/**
 * Something that can hit the player: type 1 hurts now, 0 does not.
 */
public interface Collidable {
	int getType();

	af getBounds();
}

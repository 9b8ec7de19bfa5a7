/*
 * Places a hull piece centred on x = 0, each body sitting its own height below its parent's y; the
 * edge getters return a fresh point on every call.
 */
package com.engine.core.game.enemy.part;

import com.badlogic.gdx.math.ag;

/**
 * A hull piece. Bodies stack downwards from the root. Its edge points are the middles of its left
 * and right sides, measured from its top-left corner.
 */
public class BodyPart extends PlanePart {

	public BodyPart() {
	}

	@Override
	public void link(PlanePart parent) {
		x = -width / 2;
		// Example: parent y 0 and height 40 give y = -40; with width 60, x = -30.
		y = parent == null ? 0 : parent.y - height;
		updateBoxes();
	}

	public ag getLeftEdge() {
		ag edge = new ag();
		edge.g = 0;
		edge.h = height / 2;
		return edge;
	}

	public ag getRightEdge() {
		ag edge = new ag();
		edge.g = width;
		edge.h = height / 2;
		return edge;
	}
}

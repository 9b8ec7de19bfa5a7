/*
 * A firing head placed at offsetX, offsetY from its parent, with a second HeadPart kept as its
 * left-right mirror. Both take their timed firing from PlanePart through Action.
 */
package com.engine.core.game.enemy.part;

import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.av;
import com.engine.core.game.enemy.action.Action;
import com.engine.core.game.entity.Craft;
import com.engine.core.game.entity.Entity;
import com.engine.core.game.level.Level;

/**
 * A gun head at x = ox, oy above its parent. Each head keeps its own mirror, the same head
 * flipped to the other side of the centre line, with its own Craft.
 */
public class HeadPart extends PlanePart implements Action {
	private HeadPart mirror;

	public HeadPart() {
		craft = new Craft();
	}

	@Override
	public void load(av fragment, Level level) {
		super.load(fragment, level);
		loadWeapon(fragment);
	}

	@Override
	public void link(PlanePart parent) {
		x = offsetX;
		// parent must not be null; unlike bodies and wings, x is offsetX rather than centred.
		y = parent.y + offsetY;
		updateBoxes();
	}

	/**
	 * Builds the mirror once, then copies source into it flipped (x = -source.x - width).
	 */
	public void attachMirror(HeadPart source) {
		if (mirror == null) {
			// Made only once, so later calls refresh the same mirror, which gets its own Craft
			// from the constructor.
			mirror = new HeadPart();
		}
		mirror.level = source.level;
		mirror.region = source.region;
		mirror.hp = source.hp;
		mirror.width = source.width;
		mirror.height = source.height;
		mirror.offsetX = source.offsetX;
		mirror.offsetY = source.offsetY;
		// Example: source x 20 and width 30 span 20 to 50; the mirror gets x -50, spanning -50 to
		// -20.
		mirror.x = -source.x - source.width;
		mirror.y = source.y;
		mirror.localBoxes = new af[source.localBoxes.length];
		for (int i = 0; i < source.localBoxes.length; i++) {
			af b = source.localBoxes[i];
			// Each box flips inside the part: box x 5 and width 10 in a part 30 wide becomes x 15.
			mirror.localBoxes[i] = new af(source.width - b.a() - b.c(), b.b(), b.c(), b.d());
		}
		mirror.updateBoxes();
		mirror.itemRegion = source.itemRegion;
		mirror.delay = source.delay;
		mirror.shots = source.shots;
		mirror.rate = source.rate;
		// The timers are not copied, so the mirror starts its own cycle from its own reset().
		mirror.speed = source.speed;
	}

	public HeadPart getMirror() {
		return mirror;
	}

	public Entity getEntity() {
		return craft;
	}
}

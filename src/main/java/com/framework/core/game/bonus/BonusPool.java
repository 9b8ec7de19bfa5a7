/*
 * Hands out copies of one template, each tagged with this pool and its blinking flag. obtain takes
 * a free copy first, then creates one while created is below max, then reclaims the oldest copy in
 * use and drops it from the owner, so setOwner must run before the pool runs out.
 */
package com.framework.core.game.bonus;

import com.badlogic.gdx.utils.Array;

/**
 * Copies of one bonus template: new ones while below max, then the oldest one in use is taken
 * back from its manager.
 */
public class BonusPool {
	private Bonus template;
	private int max;
	private int created;
	private boolean blinking;
	private BaseBonusManager owner;
	private Array<Bonus> free = new Array<Bonus>();
	private Array<Bonus> used = new Array<Bonus>();

	public BonusPool(Bonus template, int initial, int max, boolean blinking) {
		this.template = template;
		this.max = max;
		this.blinking = blinking;
		for (int i = 0; i < initial; i++) {
			free.add(create());
		}
	}

	private Bonus create() {
		Bonus bonus = new Bonus(template);
		bonus.setBlinking(blinking);
		bonus.pool = this;
		created++;
		return bonus;
	}

	public void setOwner(BaseBonusManager owner) {
		this.owner = owner;
	}

	public Bonus obtain() {
		Bonus bonus;
		if (free.size > 0) {
			bonus = free.removeIndex(free.size - 1);
		} else if (created < max) {
			bonus = create();
		} else {
			// used is kept in obtain order, so index 0 is the copy handed out longest ago.
			bonus = used.removeIndex(0);
			owner.remove(bonus);
		}
		used.add(bonus);
		return bonus;
	}

	public void free(Bonus bonus) {
		for (int i = used.size - 1; i >= 0; i--) {
			if (used.get(i) == bonus) {
				used.removeIndex(i);
			}
		}
		free.add(bonus);
	}
}

/*
 * Keeps the live bonuses and their pools. Each update moves every live bonus, and once its update
 * returns true the bonus is removed, passed to onCollected and returned to its own pool.
 * Subclasses must call init first, since both lists start null.
 */
package com.framework.core.game.bonus;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.Array;
import com.engine.core.util.Disposable;

/**
 * Moves and draws the live bonuses; one that reaches its target is handed to onCollected and goes
 * back to its pool.
 */
public abstract class BaseBonusManager extends b_2 implements Disposable {
	private Array<Bonus> live;
	private Array<BonusPool> pools;

	protected void init() {
		live = new Array<Bonus>();
		pools = new Array<BonusPool>();
	}

	protected void activate(Bonus bonus) {
		live.add(bonus);
	}

	protected void addPool(BonusPool pool) {
		pools.add(pool);
	}

	/**
	 * Called by BonusPool when it reclaims a bonus that is still live; it removes every reference
	 * to it.
	 */
	void remove(Bonus bonus) {
		for (int i = live.size - 1; i >= 0; i--) {
			if (live.get(i) == bonus) {
				live.removeIndex(i);
			}
		}
	}

	public abstract void onCollected(Bonus bonus);

	@Override
	public void a(float delta) {
		super.a(delta);
		for (int i = live.size - 1; i >= 0; i--) {
			Bonus bonus = live.get(i);
			if (bonus.update(delta)) {
				live.removeIndex(i);
				onCollected(bonus);
				bonus.pool.free(bonus);
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (int i = 0; i < live.size; i++) {
			live.get(i).draw(batch);
		}
	}

	@Override
	public void dispose(boolean full) {
		live.clear();
		pools.clear();
	}
}

/*
 * Groups actions that start together. After a countdown, the set waits until every action reports
 * ready, then runs all of them on each tick, and it is done once every action is finished.
 */
package com.engine.core.game.enemy;

import com.engine.core.game.enemy.action.Action;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.Disposable;
import com.badlogic.gdx.utils.Array;

public class ActionSet implements Disposable {
	Array<Action> actions = new Array<Action>();
	private int repeatCount;
	private int timer;
	private boolean allReady;

	public void reset() {
		int i, c;
		for (i = 0, c = actions.size; i < c; ++ i) {
			actions.get(i).reset();
		}
		timer = repeatCount;
		allReady = false;
	}

	public void add(Action a) {
		actions.add(a);
	}

	public void update() {
		// timer is set by reset and drops by one on each update call; nothing is checked or run
		// until it reaches zero or below.
		if (--timer <= 0) {
			int c = actions.size;
			// Once every action is ready, allReady stays true and run() is called on every tick
			// without checking again until reset().
			if (!allReady) {
				allReady = true;
				for (int i = 0; i < c; ++ i) {
					if (!actions.get(i).isReady()) {
						allReady = false;
						return;
					}
				}
			}
			for (int i = 0; i < c; ++ i) {
				actions.get(i).run();
			}
		}
	}

	@Override
	public void dispose(boolean fullDispose) {
		AssetPaths.disposeAll(actions);
	}

	public boolean isDone() {
		// An empty set counts as done at once.
		for (int i = 0, c = actions.size; i < c; ++ i) {
			if (!actions.get(i).isFinished()) {
				return false;
			}
		}
		return true;
	}
}

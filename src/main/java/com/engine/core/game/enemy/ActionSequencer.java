/*
 * Runs a list of ActionSet objects one after another, one at a time, and wraps back to the first.
 * The owner fills the list with add, may reorder it with shuffle, and calls update once per tick;
 * dispose resets the position.
 */
package com.engine.core.game.enemy;

import com.app.engine.util.AssetPaths;
import com.engine.core.util.Disposable;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.Array;

public class ActionSequencer implements Disposable {
	private int index;
	private int count;
	private ActionSet current;
	Array<ActionSet> sequences;

	public ActionSequencer() {
		this.index = 0;
		this.count = 0;
		this.sequences = new Array<ActionSet>();
	}

	public void shuffle() {
		int c = sequences.size;
		for (int i = 0; i < c; ++ i) {
			// Each pass removes the element at the index z.a(0, c - 1) returns and appends it at
			// the end, so the size stays c throughout.
			sequences.add(sequences.removeIndex(z.a(0, c - 1)));
		}
	}

	public void add(ActionSet s) {
		sequences.add(s);
		++count;
	}

	public void update() {
		if (count == 0) {
			return;
		}
		// A set is reset on the tick it is picked and is first updated on the following tick.
		if (current == null) {
			current = sequences.get(index);
			current.reset();
		} else {
			current.update();
			if (current.isDone()) {
				current = null;
				if (++index >= count) {
					index = 0;
				}
			}
		}
	}

	@Override
	public void dispose(boolean fullDispose) {
		if (sequences != null) {
			int i, c;
			for (i = 0, c = sequences.size; i < c; ++ i) {
				sequences.get(i).dispose(fullDispose);
			}
			AssetPaths.disposeAll(sequences);
		}
		this.index = 0;
		this.count = 0;
		if (fullDispose) {
			sequences = null;
		}
	}
}

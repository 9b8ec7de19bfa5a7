// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.a.g (ParallelAction).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import java.util.ArrayList;

public class g extends a_2 {
	final ArrayList<a_2> actions = new ArrayList<a_2>();
	private boolean complete;

	public g() {
	}

	/**
	 * In libGDX addAction is public; this add is package-private.
	 */
	void add(a_2 action) {
		actions.add(action);
		if (actor != null) action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (complete) return true;
		complete = true;
		for (int i = 0; i < actions.size() && actor != null; i++) if (!actions.get(i).act(delta)) complete = false;
		return complete;
	}

	@Override
	public void restart() {
		complete = false;
		for (a_2 action : actions) action.restart();
	}

	@Override
	public void setActor(b_2 actor) {
		for (a_2 action : actions) action.setActor(actor);
		super.setActor(actor);
	}
}

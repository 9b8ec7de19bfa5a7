// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.a.l (SequenceAction).
package com.badlogic.gdx.e.a.a;

public class l extends g {
	private int index;

	public l() {
	}

	@Override
	public boolean act(float delta) {
		if (index >= actions.size()) return true;
		if (actions.get(index).act(delta)) {
			index++;
			if (index >= actions.size()) return true;
		}
		return false;
	}

	@Override
	public void restart() {
		super.restart();
		index = 0;
	}
}

// Stand-in for libGDX's Action (obfuscated com.badlogic.gdx.e.a.a_2, beside the actions package e.a.a).
package com.badlogic.gdx.e.a;

public abstract class a_2 {
	protected b_2 actor;

	/** advances the action; true when it is done */
	public abstract boolean act(float delta);

	public void restart() {
	}

	public void setActor(b_2 actor) {
		this.actor = actor;
	}

	protected static float alphaOf(b_2 actor) {
		return actor.alpha;
	}

	protected static void setAlpha(b_2 actor, float alpha) {
		actor.alpha = alpha;
	}
}

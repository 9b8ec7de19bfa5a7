/*
 * An actor whose only state is time, which grows by com.badlogic.gdx.g.b.e() on each update()
 * call; dispose calls a() whatever full is.
 */
package com.engine.core.app.effect.particle;

import com.badlogic.gdx.e.a.b_2;
import com.engine.core.util.Disposable;

/**
 * The title screen's sparkle layer; update advances its clock once per frame.
 */
public class SparkEffect extends b_2 implements Disposable {

	private float time;

	public SparkEffect() {}

	public void update() {
		time += com.badlogic.gdx.g.b.e();
	}

	@Override
	public void dispose(boolean full) {
		a();
	}
}

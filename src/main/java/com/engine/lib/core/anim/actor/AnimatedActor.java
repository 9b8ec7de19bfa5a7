/*
 * An actor that draws one frame chosen from the time it has accumulated through a(delta). The
 * constructor passes frames[0].r() and s() to e(), so frames must hold at least one entry.
 */
package com.engine.lib.core.anim.actor;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.engine.core.util.Disposable;

/**
 * Plays frames at a fixed frame time while it acts; loops unless looping is turned off.
 */
public class AnimatedActor extends b_2 implements Disposable {

	private ae[] frames;
	private float frameTime;
	private float time;
	private boolean looping = true;

	/** frames prefix0 .. prefix(count-1) */
	public AnimatedActor(float frameTime, String prefix, int count) {
		this(frameTime, ResourceManager.getRegions(prefix, count));
	}

	public AnimatedActor(float frameTime, ae[] frames) {
		this.frameTime = frameTime;
		this.frames = frames;
		e(frames[0].r(), frames[0].s());
	}

	/** false: the last frame stays after one pass */
	public void c(boolean looping) {
		this.looping = looping;
	}

	public void restart() {
		time = 0;
	}

	/** true once one pass has played since the last restart */
	public boolean isAnimationFinished() {
		// With 5 frames of 0.1 this turns true at 0.5 and stays true until restart, looping or
		// not.
		return time >= frameTime * frames.length;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		time += delta;
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (frames == null) {
			// After dispose frames is null, so drawing stops.
			return;
		}
		int index = (int) (time / frameTime);
		// Example: frameTime 0.1, 5 frames and time 0.73 give index 7, shown as frame 2 when
		// looping and frame 4 otherwise.
		index = looping ? index % frames.length : Math.min(index, frames.length - 1);
		batch.a(frames[index], j(), k());
	}

	@Override
	public void dispose(boolean full) {
		a();
		frames = null;
	}
}

// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.a.a (Actions, the action factory).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.math.b;

public class a {
	/** scaleTo(x, y): done on its first act */
	public static a_2 a(float x, float y) {
		return new ScaleTo(x, y, 0, null);
	}

	/** scaleTo(x, y, duration, interpolation) */
	public static a_2 c(float x, float y, float duration, b interpolation) {
		return new ScaleTo(x, y, duration, interpolation);
	}

	/** scaleTo(x, y, duration) */
	public static a_2 c(float x, float y, float duration) {
		return new ScaleTo(x, y, duration, null);
	}

	/** alpha(a, duration) */
	public static a_2 c(float alpha, float duration) {
		return new Alpha(alpha, duration);
	}

	/** alpha(a): done on its first act */
	public static a_2 a(float alpha) {
		return new Alpha(alpha, 0);
	}

	/** delay(duration) */
	public static a_2 d(float duration) {
		return new Delay(duration, null);
	}

	/** delay(duration, action) */
	public static a_2 a(float duration, a_2 action) {
		return new Delay(duration, action);
	}

	/** sequence */
	public static l a(a_2 action1, a_2 action2) {
		l sequence = new l();
		sequence.add(action1);
		sequence.add(action2);
		return sequence;
	}

	/** parallel */
	public static g b(a_2 action1, a_2 action2) {
		g parallel = new g();
		parallel.add(action1);
		parallel.add(action2);
		return parallel;
	}

	/** repeat(count, action) */
	public static a_2 a(int count, a_2 action) {
		return new Repeat(count, action);
	}

	/** runs over a duration: percent = min(time / duration, 1), through the interpolation */
	private abstract static class Temporal extends a_2 {
		private final float duration;
		private final b interpolation;
		private float time;
		private boolean began, complete;

		Temporal(float duration, b interpolation) {
			this.duration = duration;
			this.interpolation = interpolation;
		}

		@Override
		public boolean act(float delta) {
			if (complete) return true;
			if (actor == null) return true;
			if (!began) {
				begin();
				began = true;
			}
			time += delta;
			complete = time >= duration;
			float percent = complete ? 1 : time / duration;
			update(interpolation == null ? percent : interpolation.a(percent));
			return complete;
		}

		@Override
		public void restart() {
			time = 0;
			began = complete = false;
		}

		abstract void begin();

		abstract void update(float percent);
	}

	private static final class ScaleTo extends Temporal {
		private final float endX, endY;
		private float startX, startY;

		ScaleTo(float x, float y, float duration, b interpolation) {
			super(duration, interpolation);
			endX = x;
			endY = y;
		}

		void begin() {
			startX = actor.q();
			startY = actor.r();
		}

		void update(float percent) {
			actor.g(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
		}
	}

	/**
	 * Fades this stub's single alpha field, whereas libGDX's AlphaAction changes the alpha of the
	 * actor's color.
	 */
	private static final class Alpha extends Temporal {
		private final float end;
		private float start;

		Alpha(float alpha, float duration) {
			super(duration, null);
			end = alpha;
		}

		void begin() {
			start = alphaOf(actor);
		}

		void update(float percent) {
			setAlpha(actor, start + (end - start) * percent);
		}
	}

	private static final class Delay extends a_2 {
		private final float duration;
		private final a_2 action;
		private float time;

		Delay(float duration, a_2 action) {
			this.duration = duration;
			this.action = action;
		}

		@Override
		public boolean act(float delta) {
			if (time < duration) {
				time += delta;
				if (time < duration) return false;
				delta = time - duration;
			}
			return action == null || action.act(delta);
		}

		@Override
		public void restart() {
			time = 0;
			if (action != null) action.restart();
		}

		@Override
		public void setActor(b_2 actor) {
			if (action != null) action.setActor(actor);
			super.setActor(actor);
		}
	}

	private static final class Repeat extends a_2 {
		private final int count;
		private final a_2 action;
		private int executed;

		Repeat(int count, a_2 action) {
			this.count = count;
			this.action = action;
		}

		@Override
		public boolean act(float delta) {
			if (executed == count) return true;
			if (action.act(delta)) {
				executed++;
				if (executed == count) return true;
				action.restart();
			}
			return false;
		}

		@Override
		public void restart() {
			executed = 0;
			action.restart();
		}

		@Override
		public void setActor(b_2 actor) {
			action.setActor(actor);
			super.setActor(actor);
		}
	}
}

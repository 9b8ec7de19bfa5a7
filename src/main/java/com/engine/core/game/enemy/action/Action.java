package com.engine.core.game.enemy.action;

/**
 * One firing behaviour run by an ActionSet: wait out a delay, then fire a burst.
 */
public interface Action {
	/** Restores the delay and burst counters. */
	void reset();

	/** Counts the delay down by one tick; true once it reached 0. */
	boolean isReady();

	/** One firing tick. */
	void run();

	/** True once the whole burst was launched since reset(). */
	boolean isFinished();
}

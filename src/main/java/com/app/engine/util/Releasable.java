/*
 * An interface with a single method, release, taking a boolean force.
 */
package com.app.engine.util;

/**
 * Frees the actors a game layer element built (LevelTitle, BlankActor, GameOverPanel).
 */
public interface Releasable {

	void release(boolean force);
}

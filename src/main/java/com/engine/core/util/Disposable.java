/*
 * Implemented by MusicPlayer, SoundPlayer, Entity, SparkEffect and AnimatedActor.
 */
package com.engine.core.util;

/**
 * Frees what an object holds. full true: release for good (singletons drop their instance);
 * false: only reset for reuse.
 */
public interface Disposable {

	void dispose(boolean full);
}

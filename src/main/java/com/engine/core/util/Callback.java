package com.engine.core.util;

/**
 * Marker handed to the platform SDK by PaySdk.setCallback.
 */
public interface Callback {
}

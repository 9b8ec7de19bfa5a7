package com.framework.core.util;

/**
 * A signed-in player handed to the platform; it carries nothing the game reads.
 */
public class Player {
}

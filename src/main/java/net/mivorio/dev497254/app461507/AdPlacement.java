/*
 * Names the two positions a banner can take on screen.
 */
package net.mivorio.dev497254.app461507;

/**
 * Where a banner stands, and so which way it slides out: DOWN slides down, UP slides up.
 */
public enum AdPlacement {
    DOWN,
    UP
}

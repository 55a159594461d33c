package net.mivorio.dev497254.app461507;

/**
 * The different touch modes.
 * 
 */
public enum TouchMode {
	/**
	 * Adding or reordering constants changes their ordinal values.
	 */
	Center, Move, Zoom, Layout, Reset
}

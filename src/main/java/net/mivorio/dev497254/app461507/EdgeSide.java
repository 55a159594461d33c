package net.mivorio.dev497254.app461507;

/**
 * Simple means for specifying a left or right swipe touch event.
 * 
 */
enum EdgeSide {
	/**
	 * NONE marks the absence of an edge swipe.
	 */
	NONE, LEFT, RIGHT
}

/*
 * The callback from pinch handling to the image view, carrying a relative scale and the point it
 * is centred on.
 */
package net.mivorio.dev497254.app461507;

/**
 * Listens for zoom gestures: scale is the factor since the last call, about centerX and centerY.
 * 
 */
interface ZoomListener {

	/**
	 * Returning true lets the pinch detector take the current span as the base for the next ratio.
	 */
	boolean onZoom(float scale, float centerX, float centerY);
}

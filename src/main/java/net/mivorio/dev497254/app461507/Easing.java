package net.mivorio.dev497254.app461507;

/**
 * Easing functions.
 * 
 */
public final class Easing {

	/**
	 * Eases from 0 to startingValue; halfway through duration gives 0.875 × startingValue.
	 */
	public static float easeOutCubic(float time, float startingValue,
			float duration) {
		return startingValue
				* (((time = (time / duration) - 1.0f) * time * time) + 1)
				+ 0.0f;
	}
}

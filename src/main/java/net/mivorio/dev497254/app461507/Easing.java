package net.mivorio.dev497254.app461507;

/**
 * Easing functions.
 * 
 */
public final class Easing {

	/**
	 * Eases from 0 to endValue; halfway through duration gives 0.875 × endValue.
	 */
	public static float easeOutCubic(float time, float endValue,
			float duration) {
		return endValue
				* (((time = (time / duration) - 1.0f) * time * time) + 1);
	}
}

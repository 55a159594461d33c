package net.mivorio.dev497254.app461507;

/**
 * A convenience implementation of {@link TwoFingerListener} that accepts
 * every gesture.
 * 
 */
public class DefaultTwoFingerListener implements TwoFingerListener {

	/**
	 * Returning true reports every gesture as handled.
	 */
	@Override
	public boolean onGesture(TwoFingerGestureDetector detector) {
		return true;
	}

}

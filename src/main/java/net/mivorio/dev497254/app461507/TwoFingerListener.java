package net.mivorio.dev497254.app461507;

/**
 * A Listener for {@link TwoFingerGestureDetector two-finger gestures}.
 * 
 */
public interface TwoFingerListener {

	/**
	 * A two-finger gesture is in progress.
	 * 
	 * @param detector
	 *            The detector reporting the event - use this to retrieve
	 *            extended info about event state.
	 * @return This method should return true if it has done any work and
	 *         responded to the events.
	 */
	boolean onGesture(TwoFingerGestureDetector detector);

}

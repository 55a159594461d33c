package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the state of a two-finger gesture from successive motion events.
 * 
 */
public final class TwoFingerGestureDetector {

	Context context;

	TwoFingerListener listener;

	private MotionEvent lastEvent;

	private float prevSpanX;

	private float prevSpanY;

	private float spanX;

	private float spanY;

	private float prevSpanDistance;

	private float spanDistance;

	boolean inProgress;

	/**
	 * X coordinate of the midpoint between the two pointers of the current
	 * event.
	 */
	float focusX;

	/**
	 * Y coordinate of the midpoint between the two pointers of the current
	 * event.
	 */
	float focusY;

	/**
	 * Time difference in milliseconds between the previous event and the
	 * current event.
	 */
	long timeDelta;

	/**
	 * Sum of the pointer pressures of the previous event.
	 */
	float prevPressure;

	/**
	 * Sum of the pointer pressures of the current event.
	 */
	float pressure;

	/**
	 * Event that the current event is compared against.
	 */
	MotionEvent prevEvent;

	float minSpan;

	float maxSpan;

	float cachedAngle;

	boolean active;

	/**
	 * The scaled edge slop from the device's view configuration.
	 */
	float edgeSlop;

	/**
	 * Edge slop comes from ViewConfiguration, so it is already scaled to the display density.
	 */
	public TwoFingerGestureDetector(Context context, TwoFingerListener listener) {
		ViewConfiguration vc = ViewConfiguration.get(context);

		this.context = context;
		this.listener = listener;

		edgeSlop = vc.getScaledEdgeSlop();
	}

	static float getFocusX(MotionEvent event) {
		return event.getX() - event.getRawX() + event.getX(1);
	}

	static float getFocusY(MotionEvent event) {
		return event.getY() - event.getRawY() + event.getY(1);
	}

	/**
	 * Both cached events are copies made with MotionEvent.obtain and owned here, so they must be
	 * recycled.
	 */
	final void reset() {
		if (prevEvent != null) {
			prevEvent.recycle();
			prevEvent = null;
		}
		if (lastEvent != null) {
			lastEvent.recycle();
			lastEvent = null;
		}
		inProgress = false;
		active = false;
	}

	public final boolean isInProgress() {
		return inProgress;
	}

	/**
	 * A second finger down starts a gesture; each move updates it and asks the listener, and when
	 * the listener has handled it the move becomes the event compared against. A finger up or a
	 * cancel ends it.
	 */
	public final void onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			reset();
			prevEvent = MotionEvent.obtain(event);
			updateFromEvent(event);
			inProgress = true;
		} else if (inProgress && action == MotionEvent.ACTION_MOVE) {
			updateFromEvent(event);
			if (listener.onGesture(this)) {
				prevEvent.recycle();
				prevEvent = MotionEvent.obtain(event);
			}
		} else if (action == MotionEvent.ACTION_POINTER_UP
				|| action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			reset();
		}
	}

	/**
	 * -1 means the span was not computed since the last update. For spanX 3 and spanY 4 this gives
	 * 5.
	 */
	public final float getCurrentSpan() {
		if (spanDistance == -1) {
			spanDistance = (float) Math.sqrt(spanX * spanX + spanY * spanY);
		}
		return spanDistance;
	}

	/**
	 * Measured between the two pointers of prevEvent, using the same -1 sentinel as
	 * getCurrentSpan.
	 */
	public final float getPreviousSpan() {
		if (prevSpanDistance == -1) {
			prevSpanDistance = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
		}
		return prevSpanDistance;
	}

	/**
	 * Requires prevEvent to be set, and both events to carry at least two pointers. The event is
	 * copied, so the caller keeps ownership of it.
	 */
	final void updateFromEvent(MotionEvent event) {
		if (lastEvent != null) {
			lastEvent.recycle();
		}

		lastEvent = MotionEvent.obtain(event);
		spanDistance = -1;
		prevSpanDistance = -1;
		cachedAngle = -1f;

		final MotionEvent prev = prevEvent;

		final float px0 = prev.getX(0);
		final float py0 = prev.getY(0);
		final float px1 = prev.getX(1);
		final float py1 = prev.getY(1);

		final float cx0 = event.getX(0);
		final float cy0 = event.getY(0);
		final float cx1 = event.getX(1);
		final float cy1 = event.getY(1);

		final float spanX = cx1 - cx0;
		final float spanY = cy1 - cy0;
		this.prevSpanX = px1 - px0;
		this.prevSpanY = py1 - py0;
		this.spanX = spanX;
		this.spanY = spanY;

		// Midpoint of the two pointers; with x at 100 and 300, focusX is 200.
		this.focusX = cx0 + spanX * 0.5f;
		this.focusY = cy0 + spanY * 0.5f;

		this.timeDelta = event.getEventTime() - prev.getEventTime();

		this.pressure = event.getPressure(0) + event.getPressure(1);
		this.prevPressure = prev.getPressure(0) + prev.getPressure(1);
	}
}

/*
 * Turns GestureDetector callbacks into swipe and tap events on a SwipeListener. A fling counts
 * only along its dominant axis, and only when it covers more than 300 pixels at more than 800
 * pixels per second. Vertical swipes must also beat a stricter speed that depends on the device.
 */
package app.gesture2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_THRESHOLD = 300;
    private static final int SWIPE_VELOCITY_THRESHOLD = 800;
    public final SwipeListener listener;

    public SwipeGestureListener(final SwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 3000 when SdkUtils.isTablet reports a tablet, otherwise 6000, including when no
     * context is available.
     */
    public final float getVelocityLimit() {
        if (ContextProvider2.getContext() == null) return 6000;
        if (SdkUtils.isTablet(ContextProvider2.getContext())) {
            return 3000;
        }
        return 6000;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any exception thrown while reading the events is ignored, and the fling is reported as
        // unhandled.
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    // For example, a 400 pixel downward fling at 4000 per second passes the base
                    // checks but fires nothing on a non-tablet, yet still returns true.
                    if (Math.abs(velocityY) > getVelocityLimit()) {
                        listener.onSwipeDown();
                    }
                } else {
                    if (Math.abs(velocityY) > getVelocityLimit()) {
                        listener.onSwipeUp();
                    }
                }
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Claiming the down event lets a caller that returns the detector's result receive the rest of
     * the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /**
     * Runs only after the double-tap timeout passes with no second tap, so a double tap does not
     * report onTap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onTap();
        return super.onSingleTapConfirmed(e);
    }
}

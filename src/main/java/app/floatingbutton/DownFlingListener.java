/*
 * Recognises a downward fling whose two events are under 90 pixels apart sideways and over 90
 * pixels apart downward.
 */
package app.floatingbutton;

import android.view.GestureDetector;
import android.view.MotionEvent;

public    class DownFlingListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return Math.abs(e2.getX() - e1.getX()) < 90 && e2.getY() - e1.getY() > 90;
    }
}

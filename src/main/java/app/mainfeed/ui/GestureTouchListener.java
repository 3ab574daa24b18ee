/*
 * Forwards every touch on the view to the gesture detector given at construction and always
 * reports the touch as consumed.
 */
package app.mainfeed.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final /* synthetic */ GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gd");
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true claims the event, so the view's own onTouchEvent handling, such as clicks
        // or scrolling, is skipped.
        return true;
    }
}

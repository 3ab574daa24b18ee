/*
 * Sends every touch event on a view to the stored GestureDetector and returns the detector's
 * answer, so the view consumes an event only when the detector reports it handled.
 */
package app.player.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        // Throws if the listener was built with a null detector.
        Intrinsics.checkNotNullParameter(gestureDetector, "$gd");
        return gestureDetector.onTouchEvent(motionEvent);
    }
}

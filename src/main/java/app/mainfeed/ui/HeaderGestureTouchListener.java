/*
 * Hands each touch on the header view to the gesture detector given at construction and reports it
 * as handled.
 */
package app.mainfeed.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderGestureTouchListener implements View.OnTouchListener {
    public final /* synthetic */ GestureDetector gestureDetector;

    public HeaderGestureTouchListener(GestureDetector gestureDetector2) {
        this.gestureDetector = gestureDetector2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector2 = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector2, "$gd");
        gestureDetector2.onTouchEvent(motionEvent);
        // Because true is returned whatever the detector decided, the view's own touch handling
        // never runs for these events.
        return true;
    }
}

/*
 * Touch listener that hands every touch event on its view to one GestureDetector, which is
 * captured when the listener is built.
 */
package app.post.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View ignored, MotionEvent event) {
        Intrinsics.checkNotNullParameter(detector, "$gd");
        // The view keeps the touch only when the detector reports that it handled the event.
        return detector.onTouchEvent(event);
    }
}

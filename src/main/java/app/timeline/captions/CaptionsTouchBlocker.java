/*
 * Stateless touch listener shared through INSTANCE. Returning true marks each event handled, so
 * the view's own touch handling, click detection included, never runs.
 */
package app.timeline.captions;

import android.view.MotionEvent;
import android.view.View;

public final class CaptionsTouchBlocker implements View.OnTouchListener {
    public static final CaptionsTouchBlocker INSTANCE = new CaptionsTouchBlocker();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consume every touch
        return true;
    }
}

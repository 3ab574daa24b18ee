package app.timeline.captions;

import android.view.MotionEvent;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

public final class CaptionsTouchBlocker implements View.OnTouchListener {
    /**
     * The listener holds no state, so one shared instance serves every view it is set on.
     */
    public static final CaptionsTouchBlocker INSTANCE = new CaptionsTouchBlocker();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int ignored = CaptionsBottomSheet.X;
        // Consume every touch
        return true;
    }
}

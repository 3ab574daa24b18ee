/*
 * Watches global layout passes and reports keyboard open or closed changes through the monitor's
 * callback. It records the state at construction and fires only when a later layout pass finds a
 * different state.
 */
package app.media2;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenStateMonitor holder;
    public boolean lastState;

    public KeyboardLayoutListener(ScreenStateMonitor holder) {
        this.holder = holder;
        this.lastState = holder.isKeyboardOpen((Activity) holder.activityRef.get());
    }

    @Override
    public void onGlobalLayout() {
        ScreenStateMonitor stateMonitor = this.holder;
        boolean opened = stateMonitor.isKeyboardOpen((Activity) stateMonitor.activityRef.get());
        // Repeated layouts with the same state are ignored, so the callback sees each transition
        // once.
        if (opened != this.lastState) {
            this.holder.callback.onResult(opened);
            this.lastState = opened;
        }
    }
}

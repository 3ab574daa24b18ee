/*
 * Dismisses the toast with the manual reason when a touch lifts, going through Snackbar2.dismiss
 * and the queue.
 */
package snackbar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the snackbar when a touch is released.
 */
public class ToastTouchListener implements View.OnTouchListener {
    public final Snackbar2 toast;

    public ToastTouchListener(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            toast.dismiss(Snackbar2.DISMISS_EVENT_MANUAL);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}

package snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Dismisses the snackbar on swipe and pauses its timeout while dragged.
 */
public class SwipeDismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final Snackbar2 toast;

    public SwipeDismissListener(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public void onDismiss(View view) {
        // A swipe dismiss goes through the queue like any other dismiss.
        toast.dismiss(Snackbar2.DISMISS_EVENT_SWIPE);
    }

    @Override
    public void onDragStateChanged(int state) {
        // Dragging and settling pause the timeout, and idle reschedules it in full; any other value is
        // ignored.
        switch (state) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                // If the view is being dragged or settling, pause the timeout callback
                SnackbarQueue.getInstance().pauseTimeout(toast.callback);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                // If the view has been released (and isn't being touched/settling), extend the timeout
                SnackbarQueue.getInstance().extendTimeout(toast.callback);
                break;
        }
    }

}

package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Attach state listener set on the snackbar layout.
 */
public class AttachStateListener implements SnackbarLayout.OnAttachStateChangeListener {
    /**
     * Kept public so HideRunnable can reach the snackbar through its owner.
     */
    public final Snackbar2 toast;

    public AttachStateListener(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // A layout taken off its window (its screen closed) hides the toast, posted since this runs
        // inside removeView; after hide's own removal the queue no longer holds it and nothing changes.
        Snackbar2.handler.post(new HideRunnable(this));
    }
}

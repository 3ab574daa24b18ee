package snackbar;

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
}

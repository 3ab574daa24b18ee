package snackbar;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Layout change listener set on the snackbar layout while it
 * has not been laid out yet.
 */
public class LayoutChangeListener implements SnackbarLayout.OnLayoutChangeListener {
    /**
     * Set by ToastMessageHandler in place of animating in right away.
     */
    public final Snackbar2 toast;

    public LayoutChangeListener(final Snackbar2 toast) {
        this.toast = toast;
    }
}

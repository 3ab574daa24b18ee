package snackbar;

import android.view.View;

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

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom) {
        // Laid out at last: slide in once, later layouts leave it be.
        toast.animateIn();
        toast.layout.setOnLayoutChangeListener(null);
    }
}

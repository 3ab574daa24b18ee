package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.InstaToast;

/**
 * Runs the action callback of a {@link SnackbarConfig} on click.
 */
public final class ActionClickListenerA implements View.OnClickListener {
    /**
     * Dereferenced on every click, so the config needs a non-null actionCallback before this
     * listener is attached.
     */
    public final SnackbarConfig config;

    public ActionClickListenerA(final SnackbarConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View v) {
        int i = InstaToast.state;
        config.actionCallback.onAction();
    }
}

package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.InstaToast;

/**
 * Runs the action callback of a {@link SnackbarConfig} on click.
 */
public final class ActionClickListenerC implements View.OnClickListener {
    public final SnackbarConfig config;

    /**
     * A config without an actionCallback would throw on the first click, so set one first.
     */
    public ActionClickListenerC(final SnackbarConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View v) {
        int i = InstaToast.state;
        config.actionCallback.onAction();
    }
}

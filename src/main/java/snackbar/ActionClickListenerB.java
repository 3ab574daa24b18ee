package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.InstaToast;

/**
 * Runs the action callback of a {@link SnackbarConfig} on click.
 */
public final class ActionClickListenerB implements View.OnClickListener {
    public final SnackbarConfig config;

    /**
     * The config's actionCallback must be non-null, because every click invokes it without a
     * check.
     */
    public ActionClickListenerB(final SnackbarConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View v) {
        int i = InstaToast.state;
        config.actionCallback.onAction();
    }
}

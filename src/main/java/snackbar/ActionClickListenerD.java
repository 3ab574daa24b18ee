package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.InstaToast;

/**
 * Runs the action callback of a {@link SnackbarConfig} on click.
 */
public final class ActionClickListenerD implements View.OnClickListener {
    public final SnackbarConfig config;

    /**
     * Each click calls the config's actionCallback directly; it must not be null.
     */
    public ActionClickListenerD(final SnackbarConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View v) {
        int i = InstaToast.state;
        config.actionCallback.onAction();
    }
}

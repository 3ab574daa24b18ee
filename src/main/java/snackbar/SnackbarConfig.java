/*
 * Mutable holder that passes a message value, an action value, the action callback and a
 * ToastStyle around as one object.
 */
package snackbar;

import com.instabug.featuresrequest.ui.custom.ToastStyle;

/**
 * Config object.
 */
public class SnackbarConfig {
    public int messageRes;
    public int actionRes;
    /**
     * Invoked by each ActionClickListener class when its view is clicked.
     */
    public ActionCallback actionCallback;
    public ToastStyle style;

    public SnackbarConfig(final int messageRes,
                          final int actionRes,
                          final ActionCallback actionCallback,
                          final ToastStyle style) {
        this.messageRes = messageRes;
        this.actionRes = actionRes;
        this.actionCallback = actionCallback;
        this.style = style;
    }
}

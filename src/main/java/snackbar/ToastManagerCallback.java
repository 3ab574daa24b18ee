/*
 * Links SnackbarQueue to one Snackbar2: show and dismiss each post a message to the main-looper
 * handler, where ToastMessageHandler does the view work.
 */
package snackbar;

import android.os.Handler;

/**
 * Posts show and dismiss requests for a {@link Snackbar2} to its handler.
 */
public class ToastManagerCallback implements SnackbarCallback {

    public final Snackbar2 toast;

    public ToastManagerCallback(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public void show() {
        final Handler handler = Snackbar2.handler;
        handler.sendMessage(handler.obtainMessage(Snackbar2.MSG_SHOW, toast));
    }


    @Override
    public void dismiss(final int reason) {
        final Handler handler = Snackbar2.handler;
        // The reason travels in arg1 and the toast in obj.
        handler.sendMessage(handler.obtainMessage(Snackbar2.MSG_DISMISS, reason, 0, toast));
    }
}

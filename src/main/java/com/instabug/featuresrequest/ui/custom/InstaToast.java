package com.instabug.featuresrequest.ui.custom;

import android.view.ViewGroup;
import android.widget.TextView;

import snackbar.Snackbar2;
import snackbar.SnackbarQueue;
import snackbar.SnackbarRecord;

/**
 * The feature-request toast. The snackbar package's action listeners read its state when an
 * action is clicked.
 */
public final class InstaToast {

    public static int state;

    private InstaToast() {
    }

    /**
     * Puts a toast with this message in the queue, to slide in at the top of parent: at once when
     * none is showing, else after the one showing times out. duration is the queue's (-1 short).
     */
    public static Snackbar2 show(ViewGroup parent, String message, int duration) {
        Snackbar2 toast = new Snackbar2(parent);
        ((TextView) toast.layout.messageView).setText(message);
        SnackbarQueue queue = SnackbarQueue.getInstance();
        synchronized (queue.lock) {
            queue.next = new SnackbarRecord(duration, toast.callback);
            if (queue.current == null) {
                queue.showNext();
            }
        }
        return toast;
    }
}

/*
 * Receives the timeout messages that SnackbarQueue schedules (what 0, record in obj) and dismisses
 * that record with the timeout reason.
 */
package snackbar;

import android.os.Handler;
import android.os.Message;

/**
 * The timeout handler.
 */
public final class ToastTimeoutHandler implements Handler.Callback {
    public final SnackbarQueue queue;

    /**
     * Constructor.
     *
     * @param queue the {@link SnackbarQueue}.
     */
    public ToastTimeoutHandler(final SnackbarQueue queue) {
        this.queue = queue;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        boolean handled = false;
        switch (message.what) {
            case 0:
                final SnackbarRecord record = (SnackbarRecord) message.obj;
                synchronized (queue.lock) {
                    // only dismiss records that are still queued
                    if (queue.current == record ||
                            queue.next == record) {
                        // A record replaced or hidden before its timeout fired is ignored, and a
                        // collected callback makes dismissRecord do nothing.
                        queue.dismissRecord(record, Snackbar2.DISMISS_EVENT_TIMEOUT);
                    }
                    handled = true;
                }
                break;
        }
        // Any other message is reported as unhandled.
        return handled;
    }
}

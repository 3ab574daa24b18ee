/*
 * Keeps at most two records, current and next, and times out the current one. Records hold their
 * callbacks weakly, so a record whose snackbar was collected is skipped. Timeouts are main-looper
 * messages with what 0 and the record as obj, so removeCallbacksAndMessages(record) cancels that
 * record's timeout alone; ToastTimeoutHandler receives them.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The queue class.
 *
 */
public class SnackbarQueue {

    public final Handler handler;

    public SnackbarRecord current;
    public SnackbarRecord next;

    /**
     * Created lazily by getInstance; the static synchronized method keeps two threads from each
     * creating one.
     */
    public static SnackbarQueue instance;

    public final Object lock;

    public SnackbarQueue() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new ToastTimeoutHandler(this));
    }

    /**
     * @return instance of this class
     */
    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public void pauseTimeout(final SnackbarCallback callback) {
        synchronized (lock) {
            if (current != null) {
                if (isCurrent(callback)) {
                    // Drops the pending timeout, so the snackbar stays until extendTimeout or
                    // resumeTimeout schedules a new one.
                    handler.removeCallbacksAndMessages(current);
                }
            }
            return;
        }
    }

    public void resumeTimeout(final SnackbarCallback callback) {
        synchronized (lock) {
            final SnackbarRecord record = current;
            if (record == null) {
                return;
            }
            if (isCurrent(callback)) {
                scheduleTimeout(record);
            }
            current = record;
            return;
        }
    }

    public void extendTimeout(final SnackbarCallback callback) {
        synchronized (lock) {
            if (current == null) {
                return;
            }
            if (isCurrent(callback)) {
                // Schedules the full duration rather than the time left, so a 2750 ms record gets
                // a fresh 2750 ms from the release.
                scheduleTimeout(current);
            }
            return;
        }
    }

    public final boolean dismissRecord(final SnackbarRecord record, final int event) {
        // The callback is held weakly; null means the snackbar is gone and nothing is dismissed.
        final SnackbarCallback callback = record.callbackRef.get();
        if (callback != null) {
            callback.dismiss(event);
            return true;
        }
        return false;
    }

    public final void scheduleTimeout(final SnackbarRecord record) {
        if (record == null) {
            return;
        }

        int duration = record.duration;
        if (duration == -2) {
            // Skip scheduling infinite durations
            return;
        }
        if (duration <= 0) {
            // -1 becomes 1500 ms, and 0 or any other negative becomes 2750 ms; positive values are
            // used as milliseconds.
            duration = duration == -1 ? 1500 : 2750;
        }

        // replace any pending timeout of this record
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(
                Message.obtain(
                        handler,
                        0,
                        record),
                duration);
    }

    /**
     * Called to show the next Snackbar.
     */
    public final void showNext() {
        if (next != null) {
            current = next;
            next = null;

            final SnackbarCallback callback;
            callback = current.callbackRef.get();
            // show only posts a message, so the view work runs later on the main thread;
            // Snackbar2.hide calls this while holding the lock.
            if (callback != null) {
                // tell the callback to show it
                callback.show();
            } else {
                // we lost the callback reference
                current = null;
            }
        }
    }

    public final boolean isCurrent(final SnackbarCallback callback) {
        // Matches by identity of the weakly held callback, so a null or collected callback never
        // matches.
        return current != null &&
                ((callback != null) && current.callbackRef.get() == callback);
    }

    public final boolean isNext(final SnackbarCallback callback) {
        return next != null &&
                ((callback != null) && next.callbackRef.get() == callback);
    }
}

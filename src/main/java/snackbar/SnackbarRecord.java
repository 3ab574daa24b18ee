package snackbar;

import java.lang.ref.WeakReference;

/**
 * Holds a weak callback reference and the display duration.
 */
public class SnackbarRecord {
    /**
     * Weak, so once the callback is collected showNext drops the record and dismissRecord ignores
     * it.
     */
    public final WeakReference<SnackbarCallback> callbackRef;
    /**
     * -2 means no timeout, -1 gives 1500 ms, and any other value up to 0 gives 2750 ms.
     */
    public int duration;

    public SnackbarRecord(int duration,
                          final SnackbarCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.duration = duration;
    }
}

package app.export.share;

import androidx.activity.result.ActivityResultCallback;

public final class SharingEventHandler implements ActivityResultCallback<Object> {
    /**
     * A single shared instance; onActivityResult ignores its argument and does nothing.
     */
    public static final SharingEventHandler INSTANCE = new SharingEventHandler();

    @Override
    public final void onActivityResult(Object result) {
        // The event carries no data; nothing to do.
    }
}

/*
 * Error handler for a media save stream that reports a failed upload to AldaTroActivity.
 */
package ui.aldatro.listeners;

import com.selrevel.ui.aldatro.AldaTroActivity;

import io.reactivex.functions.Consumer;

public final class MediaSaveErrorConsumer implements Consumer {
    public final AldaTroActivity activity;

    public MediaSaveErrorConsumer(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void accept(Object value) {
        AldaTroActivity activity = this.activity;
        Throwable error = (Throwable) value;
        // The Throwable is cast but not passed on, and both extra arguments are null, so no
        // message reaches the activity.
        activity.onUploadFinished(false, null, null);
    }
}

/*
 * Handles a click that ends the stream by recording a fixed close reason on the activity through
 * finishWithReason and then finishing the activity.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class CloseStreamClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        // The reason is handed over before finish() is called.
        activity.finishWithReason("stream_closed_by_streamer");
        activity.finish();
    }

    public CloseStreamClickListener(StreamingActivity activity) {
        this.activity = activity;
    }
}

package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * A live-end event with the "error" reason: the broadcaster's view model reports a stream error.
 * Posted to the main thread by LivestreamEndListener.
 */
public final class StreamErrorRunnable extends ThreadUtils.MainThreadRunnable {
    public final StreamingActivity activity;

    public StreamErrorRunnable(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getStreamViewModel().getStreamError().setValue(Boolean.TRUE);
    }
}

package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * A live-end event with the "disconnection" reason: the screen shows the disconnected state (the
 * stream's summary). Posted to the main thread by LivestreamEndListener.
 */
public final class StreamDisconnectedRunnable extends ThreadUtils.MainThreadRunnable {
    public final StreamingActivity activity;

    public StreamDisconnectedRunnable(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getStreamViewModel().getUiState().setValue(StreamingViewModel.StreamState.Disconnected.INSTANCE);
    }
}

/*
 * Runnable that calls setupPreview on the captured view model; DeviceChangeLambda hands it to
 * awaitDeviceChanges.
 */
package app.stream.listeners3;

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StreamRefreshTask implements Runnable {
    public final StreamingViewModel viewModel;

    public StreamRefreshTask(StreamingViewModel streamingViewModel) {
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void run() {
        StreamingViewModel streamingViewModel = this.viewModel;
        // The captured view model must be non-null, or this check throws before setupPreview runs.
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        streamingViewModel.setupPreview();
    }
}

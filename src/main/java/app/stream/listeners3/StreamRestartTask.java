/*
 * Runnable that calls setupPreview on the captured view model; running it has the same effect as
 * calling that method directly.
 */
package app.stream.listeners3;

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StreamRestartTask implements Runnable {
    public final StreamingViewModel viewModel;

    public StreamRestartTask(StreamingViewModel streamingViewModel) {
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void run() {
        StreamingViewModel streamingViewModel = this.viewModel;
        // The view model must be non-null, otherwise this check throws before any preview work
        // starts.
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        streamingViewModel.setupPreview();
    }
}

/*
 * Runnable whose only effect is calling setupPreview on the view model captured at construction,
 * on whatever thread runs it.
 */
package app.stream.listeners3;

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StreamResetTask implements Runnable {
    public final StreamingViewModel viewModel;

    public StreamResetTask(StreamingViewModel streamingViewModel) {
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void run() {
        StreamingViewModel streamingViewModel = this.viewModel;
        // A null view model throws here, so setupPreview is never called on null.
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        streamingViewModel.setupPreview();
    }
}

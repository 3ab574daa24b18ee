/*
 * Click handler that advances the streaming view model to the next camera index and tells it to
 * swap to that camera.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import app.stream.mapping.StreamMappingKt;
import kotlin.jvm.internal.Intrinsics;

public class ViewerCountClickListener implements View.OnClickListener {

    public final StreamingActivity activity;

    public ViewerCountClickListener(StreamingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View it) {
        final StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        StreamingViewModel viewModel = streamingActivity.getStreamViewModel();

        viewModel.cameraIndex++;
        // Wraps at the device camera count: with 2 cameras, index 1 becomes 2 and is reset to 0; a
        // count of 0 or 1 always yields 0.
        if (viewModel.cameraIndex >= StreamMappingKt.getCameraCount(viewModel.getContext())) {
            viewModel.cameraIndex = 0;
        }

        viewModel.swapCamera(viewModel.cameraIndex);
    }
}

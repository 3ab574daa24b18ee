/*
 * Click handler that steps the recording length to the next entry of the config's video duration
 * list, wrapping from the last entry to the first. It pushes the chosen value to the max total
 * duration, the session helper's seekTo and the duration live data. With an empty list it only
 * logs.
 */
package app.camera.listeners;

import android.util.Log;
import android.view.View;

import com.fenriro.sdk.cameraui.ui.CameraFragment;
import com.fenriro.sdk.cameraui.ui.CameraViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DurationClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public DurationClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        CameraViewModel viewModel = cameraFragment.getCameraViewModel$selrevel();
        if (!viewModel.getCameraConfig().getVideoDurations().isEmpty()) {
            // Cycle to the next duration in the list.
            int next = (viewModel.getCameraConfig().getVideoDurations().indexOf(viewModel.getVideoDurationLiveData().getValue()) + 1) % viewModel.getCameraConfig().getVideoDurations().size();
            long duration = ((Number) viewModel.getCameraConfig().getVideoDurations().get(next)).longValue();
            viewModel.getCameraConfig().setMaxRecordedTotalVideoDurationMs(duration);
            viewModel.getCameraSessionHelper().seekTo(duration);
            viewModel.getVideoDurationLiveData().setValue(duration);
            return;
        }
        Log.d("CameraViewModel", "videoDurations is empty");
    }
}

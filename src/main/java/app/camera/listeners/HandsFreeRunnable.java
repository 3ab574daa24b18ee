/*
 * Starts a hands-free timer through the dialog's view model, with time as the target total length.
 * It first sets the stop threshold, then branches on layout state. Collapsed switches to landscape
 * and the timer preview, and any other state switches to Filter2 mode and the plain timer. Each
 * branch returns early when its photo check fails, but the threshold is already changed by then.
 */
package app.camera.listeners;

import app.camera.control2.TimerEntry;
import app.ui.ext.ConsumableEvent;
import kotlin.jvm.internal.Intrinsics;

import com.fenriro.sdk.cameraui.ui.CameraViewModel;
import com.fenriro.sdk.cameraui.ui.HandsFreeDialog;

public final class HandsFreeRunnable implements Runnable {
    public final HandsFreeDialog dialog;
    public final long time;

    public HandsFreeRunnable(HandsFreeDialog handsFreeDialog, long time) {
        this.dialog = handsFreeDialog;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HandsFreeDialog handsFreeDialog = this.dialog;
        long time = this.time;
        Intrinsics.checkNotNullParameter(handsFreeDialog, "this$0");
        Intrinsics.checkNotNullParameter(handsFreeDialog.getViewModel$selrevel(), "viewModel");
        CameraViewModel viewModel = handsFreeDialog.getViewModel$selrevel();
        // For example, time 30000 with 12000 already recorded leaves a threshold of 18000.
        viewModel.setStopThreshold(time - viewModel.getRecordedVideos().getTotalDuration());
        ConsumableEvent event = viewModel.getLayoutStateLiveData().getValue();
        if (Intrinsics.areEqual(event != null ? (LayoutState) event.getContent() : null, LayoutState.Collapsed.INSTANCE)) {
            if (!viewModel.canTakePhotoWithoutGallery()) {
                return;
            }
            viewModel.setScreenState(ScreenState.Landscape.INSTANCE);
            viewModel.setTimerEnabled(true);
            TimerEntry trackData = viewModel.getMusicPlaybackState().getValue();
            // Without a playback state a TimerEntry(0L) is used, so the camera state always gets
            // an entry.
            if (trackData == null) {
                trackData = new TimerEntry(0L);
            }
            viewModel.setCameraState(new CameraScreenState.CameraScreenStateTimerPreview(trackData, new CameraStates()));
            return;
        }
        if (!viewModel.canTakePhoto()) {
            return;
        }
        viewModel.setToolMode(ToolMode.Filter2.INSTANCE);
        viewModel.setTimerEnabled(true);
        TimerEntry trackData2 = viewModel.getMusicPlaybackState().getValue();
        if (trackData2 == null) {
            trackData2 = new TimerEntry(0L);
        }
        viewModel.setCameraState(new CameraScreenState.CameraScreenStateTimer(trackData2, new CameraStates()));
    }
}

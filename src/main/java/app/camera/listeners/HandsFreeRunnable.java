package app.camera.listeners;

import app.sdk.ui.camera.control2.TrackData;
import app.ui.ext.ConsumableEvent;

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
        a0.l.b.f.i(handsFreeDialog, "this$0");
        int i = HandsFreeDialog.w;
        CameraViewModel viewModel = handsFreeDialog.f5();
        // G0 is the given time minus K's current value: time 5000 with K at 1200 gives 3800.
        viewModel.G0 = time - viewModel.K.d();
        ConsumableEvent event = viewModel.s0.d();
        // A collapsed layout starts the timer preview. Any other state, including no event yet,
        // starts the plain timer.
        if (a0.l.b.f.d(event != null ? (LayoutState) event.content : null, LayoutState.Collapsed.INSTANCE)) {
            // Nothing is set when the check fails, so G0 alone has changed.
            if (!viewModel.w()) {
                return;
            }
            viewModel.N0 = ScreenState.Landscape.INSTANCE;
            viewModel.M0 = true;
            TrackData trackData = viewModel.L.d();
            if (trackData == null) {
                // Missing track data falls back to a TrackData built with 0.
                trackData = new TrackData(0L);
            }
            viewModel.u(new CameraScreenState.CameraScreenStateTimerPreview(trackData, null, 2));
            return;
        }
        if (!viewModel.v()) {
            return;
        }
        viewModel.O0 = ToolMode.Filter2.INSTANCE;
        viewModel.M0 = true;
        TrackData trackData2 = viewModel.L.d();
        if (trackData2 == null) {
            trackData2 = new TrackData(0L);
        }
        viewModel.u(new CameraScreenState.CameraScreenStateTimer(trackData2, null, 2));
    }
}

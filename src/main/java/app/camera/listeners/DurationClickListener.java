package app.camera.listeners;

import android.util.Log;
import android.view.View;

import com.fenriro.sdk.cameraui.ui.CameraFragment;
import com.fenriro.sdk.cameraui.ui.CameraViewModel;

public final class DurationClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public DurationClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        int i = CameraFragment.z;
        a0.l.b.f.i(cameraFragment, "this$0");
        CameraViewModel viewModel = cameraFragment.k5();
        // An empty list would make the modulo below divide by zero, so it only logs.
        if (!viewModel.b_3.w.isEmpty()) {
            // Cycle to the next duration in the list.
            int next = (a0.f.j.D(viewModel.b_3.w, viewModel.M.d()) + 1) % viewModel.b_3.w.size();
            long duration = ((Number) viewModel.b_3.w.get(next)).longValue();
            // The chosen duration is written to three places that must stay in step.
            viewModel.b_3.b = duration;
            viewModel.k.d(duration);
            viewModel.M.m(duration);
            return;
        }
        Log.d("CameraViewModel", "videoDurations is empty");
    }
}

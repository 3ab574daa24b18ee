package app.camera.listeners2;

import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

public final class RecordAudioClickListener implements View.OnClickListener {
    public final SelrevelCameraVideoFragment fragment;

    public RecordAudioClickListener(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Recording toggles right away only when the check for RECORD_AUDIO returns 0; any other
        // result launches the permission request instead.
        if (r.k.d.a.a(this.fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            this.fragment.toggleRecording();
        } else {
            this.fragment.permissionLauncher.a("android.permission.RECORD_AUDIO", null);
        }
    }
}

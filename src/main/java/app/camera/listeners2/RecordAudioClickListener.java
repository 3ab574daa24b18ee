/*
 * On click, toggles recording on the fragment if audio-recording permission is already granted.
 * Otherwise it asks for that permission through the fragment's launcher.
 */
package app.camera.listeners2;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

public final class RecordAudioClickListener implements View.OnClickListener {
    public final SelrevelCameraVideoFragment fragment;

    public RecordAudioClickListener(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            this.fragment.toggleRecording();
        } else {
            // This click does not toggle recording. The launcher's result decides what happens
            // next.
            this.fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO", null);
        }
    }
}

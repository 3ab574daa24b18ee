/*
 * Handles the result of the audio-recording permission request. On grant it toggles recording on
 * the fragment. On denial it shows a short toast saying the permission is required.
 */
package app.camera.listeners2;

import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import androidx.activity.result.ActivityResultCallback;

public final class RecordAudioPermissionCallback implements ActivityResultCallback<Boolean> {
    public final SelrevelCameraVideoFragment fragment;

    public RecordAudioPermissionCallback(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        // isGranted is unboxed here, so a null result would throw a NullPointerException.
        if (isGranted) {
            this.fragment.toggleRecording();
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.permission_required_for_this_action), Toast.LENGTH_SHORT).show();
        }
    }
}

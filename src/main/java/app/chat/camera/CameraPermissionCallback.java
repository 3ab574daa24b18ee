/*
 * Handles a permission result that maps each permission name to whether it was granted. If all
 * were granted, the fragment loads its last media and starts the camera; otherwise it shows a
 * short toast and goes back.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import java.util.Map;

public final class CameraPermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

    public final ChatCameraFragment fragment;


    public CameraPermissionCallback(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> grantResults) {
        ChatCameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A single false means denial, so {CAMERA=true, RECORD_AUDIO=false} shows the toast; an
        // empty map contains no false and starts the camera.
        if (!grantResults.containsValue(Boolean.FALSE)) {
            fragment.loadLastMediaAndStartCamera();
        } else {
            Toast.makeText(fragment.requireContext(), "Permissions are required", Toast.LENGTH_SHORT).show();
            fragment.requireActivity().onBackPressed();
        }
    }
}

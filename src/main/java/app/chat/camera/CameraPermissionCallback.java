package app.chat.camera;

import android.widget.Toast;

import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import java.util.Map;

/**
 * Handles the result of the camera permission request.
 */
public final class CameraPermissionCallback implements r.a.n.a {

    public final ChatCameraFragment fragment;


    public CameraPermissionCallback(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        ChatCameraFragment fragment = this.fragment;
        Map it = (Map) obj;
        int defaultValue = ChatCameraFragment.DEFAULT_VALUE;
        a0.l.b.f.i(fragment, "this$0");
        // An empty result map counts as granted. Any single denied permission aborts the camera.
        if (!it.containsValue(Boolean.FALSE)) {
            fragment.loadLastMediaAndStartCamera();
        } else {
            Toast.makeText(fragment.requireContext(), "Permissions are required", Toast.LENGTH_SHORT).show();
            // Leaves the screen, because the camera cannot run without permissions.
            fragment.requireActivity().onBackPressed();
        }
    }
}

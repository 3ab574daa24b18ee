/*
 * Each click toggles the torch on the fragment's camera and swaps the flash icon to match. The
 * on/off state lives in the fragment's flashEnabled field. The torch is reached through the camera
 * bound to the video-capture use case, not through the fragment's camera field. A camera with no
 * flash unit ignores the click, so the state and the icon stay as they were.
 */
package app.camera.listeners2;

import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import androidx.camera.core.Camera;

import app.databinding.CameraRecordBinding;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final SelrevelCameraVideoFragment fragment;

    public FlashToggleClickListener(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Camera camera = this.fragment.camera;
        // Only toggles when the camera has a flash unit
        if (camera.getCameraInfo().hasFlashUnit()) {
            // The flag flips before any torch call, so it records the requested state even when no
            // camera control is reached below.
            this.fragment.flashEnabled = !this.fragment.flashEnabled;
            if (this.fragment.flashEnabled) {
                CameraRecordBinding binding = this.fragment.binding;
                // In this branch the icon changes before the torch turns on. The off branch
                // changes it after the torch turns off.
                binding.closeImage.setImageResource(R.drawable.ic_flash_on);
                UseCase videoCapture = this.fragment.videoCapture;
                CameraInternal internal = videoCapture.getCamera();
                // getCamera() returns null while the use case is not bound. In that case only the
                // flag and the icon change.
                if (internal != null) {
                    CameraControl control = internal.getCameraControlInternal();
                    if (control != null) {
                        control.enableTorch(true);
                    }
                }
            } else {
                UseCase videoCapture = this.fragment.videoCapture;
                CameraInternal internal = videoCapture.getCamera();
                if (internal != null) {
                    CameraControl control = internal.getCameraControlInternal();
                    if (control != null) {
                        control.enableTorch(false);
                    }
                }
                CameraRecordBinding binding = this.fragment.binding;
                binding.closeImage.setImageResource(R.drawable.ic_flash_off);
            }
        }
    }
}

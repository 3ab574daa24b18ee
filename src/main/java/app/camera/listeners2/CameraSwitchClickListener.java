/*
 * Each click flips the fragment's lens-facing value between 0 and 1, then restarts the camera with
 * the new lens if a provider has been obtained.
 */
package app.camera.listeners2;

import androidx.camera.lifecycle.ProcessCameraProvider;

import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

public final class CameraSwitchClickListener implements View.OnClickListener {
    public final SelrevelCameraVideoFragment fragment;

    public CameraSwitchClickListener(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 becomes 0, so 0 goes to 1 and 1 goes back to 0.
        this.fragment.lensFacing = this.fragment.lensFacing == 0 ? 1 : 0;
        ProcessCameraProvider cameraProvider = this.fragment.cameraProvider;
        // While the provider is still null, only the flipped value stays on the fragment.
        if (cameraProvider != null) {
            this.fragment.startCamera(cameraProvider);
        }
    }
}

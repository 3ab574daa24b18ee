/*
 * Toggles flash for the fragment's camera on click, but only when the camera has a flash unit. It
 * then flips flashOn and shows the matching flash icon in the galleryImage view. It also sets the
 * live ImageCapture to flash mode 1 for on or 2 for off, the mapping FragmentCameraBindRunnable
 * uses when building it. A missing camera or binding throws, while a missing imageCapture only
 * skips the mode update.
 */
package app.camera.listeners2;

import android.view.View;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBinding;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;

public final class FlashToggleListener implements View.OnClickListener {

  public final SelrevelCameraFragment fragment;

  public FlashToggleListener(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    Camera camera = selrevelCameraFragment.camera;
    if (camera != null) {
      // When camera.getCameraInfo().hasFlashUnit() is false, the click changes nothing.
      if (camera.getCameraInfo().hasFlashUnit()) {
        selrevelCameraFragment.flashOn = !selrevelCameraFragment.flashOn;
        CameraBinding cameraBinding = selrevelCameraFragment.binding;
        if (cameraBinding != null) {
          cameraBinding.galleryImage.setImageResource(selrevelCameraFragment.flashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
          ImageCapture imageCapture = selrevelCameraFragment.imageCapture;
          if (imageCapture != null) {
            // Setting the mode on the existing use case applies the change without a rebind. The
            // next bind reads flashOn again and keeps the same choice.
            imageCapture.setFlashMode(!selrevelCameraFragment.flashOn ? 2 : 1);
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("camera");
      throw null;
    }
  }
}

/*
 * Fragment counterpart of the camera bind. It waits on the provider future and builds a preview on
 * the binding's preview view and a low-latency ImageCapture with flash from flashOn. It then
 * unbinds everything and binds only preview and image capture to the fragment's lifecycle, using
 * the back or front selector from useRearCamera; no video use case is bound. On success it stores
 * the Camera and wires the click listeners. A bind failure is only logged, leaving the fragment on
 * screen, and a missing binding throws.
 */
package app.camera.listeners2;

import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.selrevel.ui.camerax.SelrevelCameraFragment;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBinding;


public final class FragmentCameraBindRunnable implements Runnable {

  public final ListenableFuture cameraProviderFuture;
  public final SelrevelCameraFragment fragment;

  public FragmentCameraBindRunnable(ListenableFuture cameraProviderFuture,
      SelrevelCameraFragment fragment) {
    this.cameraProviderFuture = cameraProviderFuture;
    this.fragment = fragment;
  }

  @Override // java.lang.Runnable
  public final void run() {
    ListenableFuture providerFuture = this.cameraProviderFuture;
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    Object provider;
    try {
      // Errors from get() come out unwrapped through rethrow.
      provider = providerFuture.get();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
    // Unlike the activity version, the provider stays in a local and is not saved on the fragment.
    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
    Preview preview = new Preview.Builder().build();
    CameraBinding cameraBinding = selrevelCameraFragment.binding;
    if (cameraBinding != null) {
      preview.setSurfaceProvider(cameraBinding.cameraPreview.getSurfaceProvider());
      Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              …ovider)\n                }");
      ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
      imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
      int flashMode = selrevelCameraFragment.flashOn ? 1 : 2;
      imageCaptureBuilder.setFlashMode(flashMode);
      selrevelCameraFragment.imageCapture = imageCaptureBuilder.build();
      CameraSelector cameraSelector =
          selrevelCameraFragment.useRearCamera ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
      Intrinsics.checkNotNullExpressionValue(cameraSelector, "if (useRearCamera) Camer…ctor.DEFAULT_FRONT_CAMERA");
      try {
        // unbindAll clears what an earlier run bound, so repeated runs, such as after a lens
        // switch, leave only this pair bound.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(selrevelCameraFragment, cameraSelector, preview,
            selrevelCameraFragment.imageCapture);
        Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif…Capture\n                )");
        selrevelCameraFragment.camera = camera;
        // The click listeners are set only after a successful bind.
        selrevelCameraFragment.setUpClickListeners();
      } catch (Exception e) {
        // Exceptions from unbindAll or bindToLifecycle end here, and camera keeps whatever value
        // it had before.
        Log.e("CameraXFragment", "Use case binding failed", e);
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

package app.camera.listeners2;

import android.util.Log;

import androidx.camera.core.impl.Config;

import com.selrevel.ui.camerax.SelrevelCameraFragment;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBinding;

import r.e.b.a1;
import r.e.b.f2.b1;
import r.e.b.g1;
import r.e.b.m1;
import r.e.b.v1;

/**
 * Fragment version of camera binding. It binds preview and photo capture only, with no video
 * capture.
 */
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
    String[] requiredPermissions = SelrevelCameraFragment.REQUIRED_PERMISSIONS;
    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    Object provider;
    try {
      provider = providerFuture.get();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
    // The provider is kept local here and is not stored on the fragment.
    r.e.c.f cameraProvider = (r.e.c.f) provider;
    v1 preview = new v1.a().e();
    CameraBinding cameraBinding = selrevelCameraFragment.binding;
    if (cameraBinding != null) {
      preview.D(cameraBinding.cameraPreview.getSurfaceProvider());
      Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              …ovider)\n                }");
      m1.f imageCaptureBuilder = new m1.f();
      imageCaptureBuilder.g(1);
      // Same flash mapping as FlashToggleListener: 1 when on, 2 when off.
      int flashMode = selrevelCameraFragment.flashOn ? 1 : 2;
      // The flash mode is written directly into the builder's option bundle
      r.e.b.f2.m1 captureOptions = imageCaptureBuilder.a_4;
      Config.a flashModeOption = b1.C;
      Config.OptionPriority optionPriority = Config.OptionPriority.OPTIONAL;
      captureOptions.H(flashModeOption, optionPriority, Integer.valueOf(flashMode));
      selrevelCameraFragment.imageCapture = imageCaptureBuilder.e();
      g1 cameraSelector =
          selrevelCameraFragment.useRearCamera ? g1.c : g1.b;
      Intrinsics.checkNotNullExpressionValue(cameraSelector, "if (useRearCamera) Camer…ctor.DEFAULT_FRONT_CAMERA");
      try {
        cameraProvider.c();
        a1 camera = cameraProvider.a(selrevelCameraFragment, cameraSelector, preview,
            selrevelCameraFragment.imageCapture);
        Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif…Capture\n                )");
        selrevelCameraFragment.camera = camera;
        // onCameraBound runs only after a successful bind.
        selrevelCameraFragment.onCameraBound();
      } catch (Exception e) {
        // Failures are only logged and the fragment stays open. camera keeps whatever value it had
        // before.
        Log.e("CameraXFragment", "Use case binding failed", e);
      }
    } else {
      // A null binding throws before the try, so the log-only handler does not catch it.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package app.camera.listeners2;

import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.impl.Config;
import androidx.camera.video.Recorder;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

import r.e.b.a1;
import r.e.b.f2.b1;
import r.e.b.g1;
import r.e.b.m1;
import r.e.b.v1;
import r.e.d.d1;
import r.e.d.e1;
import r.e.d.m0;
import r.e.d.t1.l.z0;
import r.e.d.v0;
import r.e.d.y0;

import x.c.a0_2;

/**
 * Binds preview, photo capture and video capture to the activity's lifecycle once the camera
 * provider future completes.
 */
public final class CameraBindRunnable implements Runnable {

  public final SelrevelCameraActivity activity;
  public final ListenableFuture cameraProviderFuture;

  public CameraBindRunnable(SelrevelCameraActivity activity,
      ListenableFuture cameraProviderFuture) {
    this.activity = activity;
    this.cameraProviderFuture = cameraProviderFuture;
  }

  @Override
  public final void run() {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    ListenableFuture providerFuture = this.cameraProviderFuture;
    SelrevelCameraActivity.Companion companion = SelrevelCameraActivity.Companion;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
    Object provider;
    try {
      // get() blocks until the future completes. Its checked exceptions leave run() unwrapped
      // through rethrow.
      provider = providerFuture.get();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
    selrevelCameraActivity.cameraProvider = (r.e.c.f) provider;
    v1 preview = new v1.a().e();
    CameraBinding cameraBinding = selrevelCameraActivity.binding;
    // A null binding throws outside the try below, so it does not reach the toast-and-finish path.
    if (cameraBinding != null) {
      preview.D(cameraBinding.cameraPreview.getSurfaceProvider());
      Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              …ovider)\n                }");
      m1.f imageCaptureBuilder = new m1.f();
      imageCaptureBuilder.g(1);
      // 1 when flashOn, otherwise 2. FlashToggleListener uses the same mapping, so the two must
      // change together.
      int flashMode = selrevelCameraActivity.flashOn ? 1 : 2;
      // The flash mode is written directly into the builder's option bundle
      r.e.b.f2.m1 captureOptions = imageCaptureBuilder.a_4;
      Config.a flashModeOption = b1.C;
      Config.OptionPriority optionPriority = Config.OptionPriority.OPTIONAL;
      captureOptions.H(flashModeOption, optionPriority, Integer.valueOf(flashMode));
      selrevelCameraActivity.imageCapture = imageCaptureBuilder.e();
      // g1.c when useRearCamera is true, g1.b otherwise.
      g1 cameraSelector =
          selrevelCameraActivity.useRearCamera ? g1.c : g1.b;
      Intrinsics.checkNotNullExpressionValue(cameraSelector, "if (useRearCamera) Camer…ctor.DEFAULT_FRONT_CAMERA");
      List qualities = a0_2.V1(d1.a_4);
      v0 defaultFallback = v0.a_4;
      // d1.a_4 is both the only list entry and the value given to the fallback.
      e1 qualitySelector = e1.a(qualities, new m0(d1.a_4, 3));
      Intrinsics.checkNotNullExpressionValue(qualitySelector, "fromOrderedList(\n       …Quality.SD)\n            )");
      z0 recorderDefault = Recorder.d0;
      y0.a specBuilder = y0.a();
      r.k.a.k(qualitySelector, "The specified quality selector can't be null.");
      specBuilder.b(new r.e.d.e(qualitySelector));
      Recorder recorder = new Recorder(null, specBuilder.a(), recorderDefault, recorderDefault);
      Intrinsics.checkNotNullExpressionValue(recorder, "Builder()\n              …\n                .build()");
      r.e.d.m1<Recorder> videoCaptureUseCase = r.e.d.m1.K(recorder);
      Intrinsics.checkNotNullExpressionValue(videoCaptureUseCase, "withOutput(recorder)");
      // Stored before binding because the bind below reads videoCapture back from the activity.
      selrevelCameraActivity.videoCapture = videoCaptureUseCase;
      try {
        r.e.c.f cameraProvider = selrevelCameraActivity.cameraProvider;
        if (cameraProvider != null) {
          cameraProvider.c();
          r.e.c.f boundProvider = selrevelCameraActivity.cameraProvider;
          if (boundProvider != null) {
            r.e.d.m1<Recorder> videoCapture = selrevelCameraActivity.videoCapture;
            if (videoCapture != null) {
              a1 camera = boundProvider.a(selrevelCameraActivity, cameraSelector,
                  preview,
                  selrevelCameraActivity.imageCapture,
                  videoCapture);
              Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif…Capture\n                )");
              selrevelCameraActivity.camera = camera;
              // setUpButtons runs only after a successful bind, when camera, imageCapture and
              // videoCapture are all set.
              selrevelCameraActivity.setUpButtons();
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
            throw null;
          }
        }
        // UninitializedPropertyAccessException is a RuntimeException. A null provider or
        // videoCapture is therefore caught below and ends in the same toast and finish.
        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
        throw null;
      } catch (Exception e) {
        Log.e("CameraXBasic", "Use case binding failed", e);
        // Any bind failure logs, shows a short toast (duration 0 is Toast.LENGTH_SHORT) and closes
        // the activity.
        Toast.makeText(selrevelCameraActivity.getBaseContext(), selrevelCameraActivity.getString(R.string.failed_to_start_camera), 0).show();
        selrevelCameraActivity.finish();
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

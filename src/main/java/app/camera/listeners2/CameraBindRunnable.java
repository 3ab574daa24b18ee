/*
 * Binds the camera for SelrevelCameraActivity once the provider future completes. It waits on the
 * future and stores the ProcessCameraProvider on the activity. It then builds three use cases: a
 * preview aimed at the binding's preview view, a low-latency ImageCapture whose flash follows
 * flashOn, and a VideoCapture whose Recorder targets SD. After unbindAll it binds them to the
 * activity's lifecycle with the back or front selector chosen by useRearCamera, stores the Camera
 * and calls setUpButtons. Any failure inside the bind block logs, toasts and finishes the
 * activity, while a missing binding throws out of run.
 */
package app.camera.listeners2;

import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindRunnable implements Runnable {

  /**
   * The activity whose state run reads and writes: it reads binding, flashOn and useRearCamera,
   * and assigns cameraProvider, imageCapture, videoCapture and camera.
   */
  public final SelrevelCameraActivity activity;
  /**
   * run calls get() on this future, which blocks until it completes, and casts the result to
   * ProcessCameraProvider.
   */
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
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
    Object provider;
    try {
      // A failure from get(), such as ExecutionException or InterruptedException, goes through
      // rethrow unwrapped, so run can throw checked exceptions even though Runnable declares none.
      provider = providerFuture.get();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
    selrevelCameraActivity.cameraProvider = (ProcessCameraProvider) provider;
    Preview preview = new Preview.Builder().build();
    CameraBinding cameraBinding = selrevelCameraActivity.binding;
    if (cameraBinding != null) {
      preview.setSurfaceProvider(cameraBinding.cameraPreview.getSurfaceProvider());
      Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              …ovider)\n                }");
      ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
      imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
      // flashOn true gives flash mode 1 and false gives 2, the same mapping FlashToggleListener
      // applies when the user toggles flash.
      int flashMode = selrevelCameraActivity.flashOn ? 1 : 2;
      imageCaptureBuilder.setFlashMode(flashMode);
      selrevelCameraActivity.imageCapture = imageCaptureBuilder.build();
      CameraSelector cameraSelector =
          selrevelCameraActivity.useRearCamera ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
      Intrinsics.checkNotNullExpressionValue(cameraSelector, "if (useRearCamera) Camer…ctor.DEFAULT_FRONT_CAMERA");
      // SD is both the only list entry and the quality the fallback starts from.
      QualitySelector qualitySelector = QualitySelector.fromOrderedList(Collections.singletonList(Quality.SD),
          FallbackStrategy.lowerQualityOrHigherThan(Quality.SD));
      Intrinsics.checkNotNullExpressionValue(qualitySelector, "fromOrderedList(\n       …Quality.SD)\n            )");
      // The Recorder uses the SD selector above, and the VideoCapture wrapping it is stored on the
      // activity, where VideoRecordLongClickListener prepares recordings from its output.
      Recorder recorder = new Recorder.Builder().setQualitySelector(qualitySelector).build();
      Intrinsics.checkNotNullExpressionValue(recorder, "Builder()\n              …\n                .build()");
      VideoCapture<Recorder> videoCaptureUseCase = VideoCapture.withOutput(recorder);
      Intrinsics.checkNotNullExpressionValue(videoCaptureUseCase, "withOutput(recorder)");
      selrevelCameraActivity.videoCapture = videoCaptureUseCase;
      try {
        ProcessCameraProvider cameraProvider = selrevelCameraActivity.cameraProvider;
        if (cameraProvider != null) {
          // unbindAll clears whatever an earlier run bound, so afterwards the three use cases
          // below are the only ones bound.
          cameraProvider.unbindAll();
          // The field is read again instead of reusing cameraProvider. A null here, like a null
          // videoCapture, raises UninitializedPropertyAccessException, which the catch below turns
          // into the toast-and-finish path.
          ProcessCameraProvider boundProvider = selrevelCameraActivity.cameraProvider;
          if (boundProvider != null) {
            VideoCapture<Recorder> videoCapture = selrevelCameraActivity.videoCapture;
            if (videoCapture != null) {
              Camera camera = boundProvider.bindToLifecycle(selrevelCameraActivity, cameraSelector,
                  preview,
                  selrevelCameraActivity.imageCapture,
                  videoCapture);
              Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif…Capture\n                )");
              selrevelCameraActivity.camera = camera;
              // setUpButtons runs only after camera is assigned, so camera is set before any
              // button is wired.
              selrevelCameraActivity.setUpButtons();
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
            throw null;
          }
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
        throw null;
      } catch (Exception e) {
        Log.e("CameraXBasic", "Use case binding failed", e);
        // Any bind failure logs, shows a short toast and closes
        // the activity.
        Toast.makeText(selrevelCameraActivity.getBaseContext(), selrevelCameraActivity.getString(R.string.failed_to_start_camera), Toast.LENGTH_SHORT).show();
        selrevelCameraActivity.finish();
      }
    } else {
      // The binding check sits outside the try, so a missing binding propagates out of run instead
      // of closing the activity.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

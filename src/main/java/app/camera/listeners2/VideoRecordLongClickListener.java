/*
 * Starts or stops video recording on a long press of the activity's capture control. Only page 0
 * of the view model's page number records; any other page or a null value does nothing. When
 * cameraReady is false, it sets the flag, starts the capture icon, CountdownThread and a slow
 * Lottie ring, and dims the photo and gallery controls. It then creates an .mp4 in the app's
 * Movies/temp folder and starts an audio-enabled recording that reports to CaptureResultHandler.
 * When cameraReady is already true, the press calls stopRecording instead.
 */
package app.camera.listeners2;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selrevel.R;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.camerax.SelrevelCameraActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBinding;


public final class VideoRecordLongClickListener implements View.OnLongClickListener {

  public final SelrevelCameraActivity activity;

  public VideoRecordLongClickListener(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override // android.view.View.OnLongClickListener
  public final boolean onLongClick(View view) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    Integer captureMode = selrevelCameraActivity.getViewModel().getPageNumber().getValue();
    if (captureMode != null && captureMode.intValue() == 0) {
      // cameraReady acts as the in-progress flag: this branch sets it, and CaptureResultHandler
      // clears it after a failed recording. While it is true, another long press stops rather than
      // starts.
      if (!selrevelCameraActivity.cameraReady) {
        selrevelCameraActivity.cameraReady = true;
        RequestBuilder<Drawable> captureIconRequest = Glide.with(selrevelCameraActivity).load(R.drawable.ic_capturevideo);
        CameraBinding cameraBinding = selrevelCameraActivity.binding;
        if (cameraBinding != null) {
          captureIconRequest.into(cameraBinding.backImage);
          new CountdownThread(selrevelCameraActivity).start();
          CameraBinding cameraBinding2 = selrevelCameraActivity.binding;
          if (cameraBinding2 != null) {
            LottieAnimationView lottieAnimationView = cameraBinding2.recordAnimation;
            lottieAnimationView.setAnimation("circle_red_2.json");
            RecordingAnimationListener animationListener = new RecordingAnimationListener();
            lottieAnimationView.addAnimatorListener(animationListener);
            lottieAnimationView.playAnimation();
            // A speed of 0.056 plays the ring at about one eighteenth of its normal rate (1 /
            // 0.056 ≈ 17.9), stretching its run time by that factor.
            lottieAnimationView.setSpeed(0.056f);
            CameraBinding cameraBinding3 = selrevelCameraActivity.binding;
            if (cameraBinding3 != null) {
              // Photo capture and gallery are dimmed to half alpha and disabled, so neither can be
              // used while recording.
              cameraBinding3.captureImage.setAlpha(0.5f);
              CameraBinding cameraBinding4 = selrevelCameraActivity.binding;
              if (cameraBinding4 != null) {
                cameraBinding4.captureImage.setEnabled(false);
                CameraBinding cameraBinding5 = selrevelCameraActivity.binding;
                if (cameraBinding5 != null) {
                  cameraBinding5.galleryImage.setAlpha(0.5f);
                  CameraBinding cameraBinding6 = selrevelCameraActivity.binding;
                  if (cameraBinding6 != null) {
                    cameraBinding6.galleryImage.setEnabled(false);
                    // The folder is the app-specific external files directory for the Movies/temp
                    // subpath, and the file name is System.currentTimeMillis followed by .mp4.
                    File externalFilesDir =
                        ApplicationState.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES + "/temp");
                    File file = new File(externalFilesDir, System.currentTimeMillis() + ".mp4");
                    try {
                      // An IOException from createNewFile is rethrown unchecked through rethrow.
                      // If the file already exists, the call just returns false and the existing
                      // file is used.
                      file.createNewFile();
                    } catch (Throwable thrown) {
                      throw rethrow(thrown);
                    }
                    FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).build();
                    VideoCapture<Recorder> videoCapture = selrevelCameraActivity.videoCapture;
                    if (videoCapture != null) {
                      PendingRecording pendingRecording = videoCapture.getOutput().prepareRecording(selrevelCameraActivity, outputOptions);
                      // withAudioEnabled is applied to the same PendingRecording that is started,
                      // so the recording includes audio; this needs the RECORD_AUDIO permission.
                      pendingRecording.withAudioEnabled();
                      // Events reach CaptureResultHandler on the main thread, and the Recording is
                      // kept in the activity's recording field so it stays reachable after this
                      // method returns.
                      Recording recording = pendingRecording.start(ContextCompat.getMainExecutor(selrevelCameraActivity), new CaptureResultHandler(selrevelCameraActivity));
                      selrevelCameraActivity.recording = recording;
                      return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
                    throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      selrevelCameraActivity.stopRecording();
    }
    // The long press is always reported as consumed, even on pages that do not record, so the view
    // does not also fire a click on release.
    return true;
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

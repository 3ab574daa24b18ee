/*
 * Takes a still photo on each click. It names a JPEG in the fragment's outputDirectory after the
 * current time and builds ImageCapture output options for that file. It then hands them to the
 * fragment's ImageCapture, and PhotoSavedListener receives the result along with the file and the
 * fragment.
 */
package app.camera.listeners2;

import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

public final class CapturePhotoClickListener implements View.OnClickListener {

  public final SelrevelCameraFragment fragment;

  public CapturePhotoClickListener(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    ImageCapture imageCapture = selrevelCameraFragment.imageCapture;
    // Before any bind has set imageCapture the click does nothing, while a missing outputDirectory
    // throws.
    if (imageCapture != null) {
      File outputDirectory = selrevelCameraFragment.outputDirectory;
      if (outputDirectory != null) {
        Locale locale = Locale.getDefault();
        // The pattern goes down to milliseconds, so shots taken within the same second still get
        // distinct names unless they land in the same millisecond.
        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale)
            .format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
        File photoFile = new File(outputDirectory, fileName);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        Intrinsics.checkNotNullExpressionValue(outputOptions, "Builder(photoFile).build()");
        // The main executor delivers PhotoSavedListener's callbacks on the main thread.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(selrevelCameraFragment.requireContext()), new PhotoSavedListener(photoFile, selrevelCameraFragment));
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
      throw null;
    }
  }
}

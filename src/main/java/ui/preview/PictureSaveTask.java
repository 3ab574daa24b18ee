package ui.preview;

import android.location.Location;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import app.core.AppContext;
import app.media.util2.TimeUtils2;
import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runnable to save picture data to a file.
 */
public final class PictureSaveTask implements Runnable {
  public final CameraController camera;
  public final byte[] data;
  public final Date captureTime;
  public final int orientation;

  /**
   * PictureSaveTask Constructor
   *
   * @param camera - CameraController
   * @param data - byte[]
   * @param captureTime - Date
   * @param orientation - int, EXIF orientation value
   */
  public PictureSaveTask(final CameraController camera, final byte[] data, final Date captureTime, int orientation) {
    this.camera = camera;
    this.data = data;
    this.captureTime = captureTime;
    this.orientation = orientation;
  }

  @Override
  public final void run() {
    // The callback that receives the result.
    CameraView.CameraCallback cameraCallback = camera.cameraCallback;
    // Check that the camera has not been closed while taking the picture.
    if (cameraCallback == null) {
      // With no callback the picture bytes are dropped and nothing is written.
      return;
    }

    try {
      // Get uri.
      Uri uri = cameraCallback.getOutputUri();

      // Write encoded picture to file.
      OutputStream outputStream = AppContext.getContext().getContentResolver().openOutputStream(uri);
      try {
        outputStream.write(data);
      } finally {
        // The stream is closed before the EXIF step so all bytes reach the uri first.
        outputStream.close();
      }

      // Write EXIF data to generated file.
      LocationProvider locationProvider = camera.locationProvider;
      // The location stays null when no provider is set.
      Location location = null;
      if (locationProvider != null) {
        location = locationProvider.getLocation();
      }
      TimeUtils2.writeExifAttributes(uri, captureTime, orientation, false, location);

      // Send the URI back to the listener.
      camera.cameraCallback.onImageSaved(uri);
    } catch (final IOException exception) {
      Log.e("captured", "error", exception);
      // Send the error back to the listener.
      camera.cameraCallback.onError(exception);
      // The toast is posted to the main thread because this task runs on its own worker thread.
      ThreadUtils.runOnMainThread(new ErrorToastTask(camera, exception));
    } finally {
      // This runs on success and on failure, so each callback serves one picture only.
      camera.cameraCallback = null;
    }
  }
}

/*
 * Receives picture bytes from the android.hardware.Camera and records them on the pending
 * PictureTask. It swaps in the task's replacement bytes when the task holds any other than the
 * shared empty marker. It then derives an EXIF orientation from the screen rotation, the camera's
 * display orientation and the lens facing. Last, it starts a new thread that runs PictureSaveTask
 * to write the bytes and EXIF data.
 */
package ui.preview;

import android.hardware.Camera;
import android.media.ExifInterface;
import android.util.Log;

import java.util.Date;
import java.util.Objects;

import app.media.util2.TimeUtils2;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.pesdk.utils.OrientationSensor;

/**
 * Callback for picture capture.
 */

public final class PictureTakenCallback implements Camera.PictureCallback {


  public final CameraController camera;
  public final CameraController.PictureTask pictureTask;

  /**
   * PictureTakenCallback Constructor
   *
   * @param camera - CameraController
   * @param pictureTask - PictureTask
   */
  public PictureTakenCallback(CameraController camera, CameraController.PictureTask pictureTask) {

    this.camera = camera;
    this.pictureTask = pictureTask;
  }

  @Override
  public final void onPictureTaken(byte[] data, Camera unused) {
    Objects.requireNonNull(camera);
    // The task always records the camera's own bytes, even when replacement data is used below.
    pictureTask.pictureData = data;
    // Prefer replacement data set on the task, unless it is the empty marker.
    byte[] replacementData = pictureTask.replacementData;
    // The comparison is by identity, so only the EMPTY_DATA instance itself is skipped; another
    // empty array would still replace the data.
    if (replacementData != null && replacementData != CameraController.EMPTY_DATA) {
      data = replacementData;
    }
    TimeUtils2.logValues("TAGGY", new Object[]{"onPictureTaken", TimeUtils2.getStackLocation(5)});

    // The camera delivered no picture data.
    if (data == null) {
      Log.e("camera", "Camera picture is null");
      return;
    }

    final Date captureTime = new Date();

    int exifOrientation;
    int deviceRotation = OrientationSensor.screenOrientation.getRotation();
    int previewOrientation;
    synchronized (camera) {
      previewOrientation = camera.settingsState.getDisplayOrientation();
    }
    // Adding 360 keeps the sum non-negative before the modulo: rotation 0 with display orientation
    // 90 gives 0, and with display orientation 0 gives 270, which is index 3.
    int phoneRotation = (deviceRotation + previewOrientation - 90 + 360) % 360;

    boolean facingFront = camera.settingsState.facing == CameraFacing.FRONT;
    // Integer division maps 0, 90, 180 and 270 to 0 to 3; a value such as 45 truncates to 0.
    int rotationIndex = (phoneRotation / 90) % 4;

    // Front and back lenses swap the 90 and 270 results for indices 0 and 2, while index 1 gives
    // normal and index 3 gives 180 for both.
    if (facingFront) {
      switch (rotationIndex) {
        case 0:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
          break;
        case 1:
          exifOrientation = ExifInterface.ORIENTATION_NORMAL;
          break;
        case 2:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
          break;
        case 3:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
          break;
        default:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
      }
    } else {
      switch (rotationIndex) {
        case 0:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
          break;
        case 1:
          exifOrientation = ExifInterface.ORIENTATION_NORMAL;
          break;
        case 2:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
          break;
        case 3:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
          break;
        default:
          exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
      }
    }


    // Saving runs on its own thread, so the file and EXIF writes happen off the camera callback
    // thread.
    PictureSaveTask pictureSaveTask = new PictureSaveTask(camera, data, captureTime, exifOrientation);
    Thread thread = new Thread(pictureSaveTask);
    thread.start();
  }
}

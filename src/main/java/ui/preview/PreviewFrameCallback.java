package ui.preview;

import android.hardware.Camera;

/**
 * Callback for preview frames.
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback {

  // Shared instance.
  public static final PreviewFrameCallback instance = new PreviewFrameCallback();


  /**
   * Camera calls this for each preview frame once this shared instance is registered.
   */
  @Override
  public final void onPreviewFrame(byte[] data, Camera camera) {
    // Frames are not processed here; only the flag is read.
    boolean debugFrames = CameraController.debugFrames;
  }
}

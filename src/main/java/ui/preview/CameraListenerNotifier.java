package ui.preview;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runnable that notifies the listener that the camera has been opened.
 */
public class CameraListenerNotifier extends ThreadUtils.MainThreadRunnable {
  public final CameraController camera;

  /**
   * CameraListenerNotifier Constructor
   *
   * @param camera - CameraController
   */
  public CameraListenerNotifier(CameraController camera) {


    this.camera = camera;
  }

  @Override
  public void run() {
    // The listener is read once into a local; with none set, the notification is skipped.
    CameraController.OpenListener listener = camera.listener;
    if (listener != null) {
      listener.onCameraOpened(camera.settingsState);
    }
  }
}

package ui.preview;

import android.widget.Toast;

import java.io.IOException;

import app.core.AppContext;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Shows an error message as a toast.
 */
public class ErrorToastTask extends ThreadUtils.MainThreadRunnable {
  public final IOException exception;

  /**
   * ErrorToastTask Constructor
   *
   * @param camera - CameraController
   * @param exception - IOException
   */
  public ErrorToastTask(CameraController camera, IOException exception) {


    this.exception = exception;
  }

  @Override
  public void run() {
    // PictureSaveTask posts this to the main thread. The toast shows the exception's localized
    // message for the long duration.
    Toast.makeText(AppContext.getContext(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
  }
}

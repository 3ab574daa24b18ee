package sdk.core.app.internal.decoder.task;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ThreadUtils;

/** Reads an image source's size off the UI thread and hands it to the waiting result holder. */
public class SizeRunnable implements Runnable {
  private final ImageSource imageSource;
  private final ThreadUtils.ResultHolder result;

  public SizeRunnable(ImageSource imageSource, ThreadUtils.ResultHolder result) {
    this.imageSource = imageSource;
    this.result = result;
  }

  @Override
  public void run() {
    try {
      result.result = imageSource.getDecoder().getSize();
    } finally {
      result.done.set(true);
    }
  }
}

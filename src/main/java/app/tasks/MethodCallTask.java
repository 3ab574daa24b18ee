/*
 * Task that passes its key and integer value to SdkUtils.insertUser when run.
 */
package app.tasks;

import app.capture.util.SdkUtils;

public class MethodCallTask implements Task {

  public final String key;
  public final int value;

  public MethodCallTask(String key, int value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    SdkUtils.insertUser(this.key, this.value);
  }
}

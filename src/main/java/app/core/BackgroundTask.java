package app.core;

import threading.BackgroundExecutor;

/**
 * Executes work using the background executor.
 */
public abstract class BackgroundTask {

  /*
   * Implemented by subclasses to set up their work.
   */
  public abstract void onSetup();

  /*
   * It would be executed Asynchronously using
   * the available background executor service
   */
  public void executeAsync(String jobName, Runnable runnable) {
    // The executor is chosen by jobName, and the runnable is wrapped in a StartJobRunnable that
    // carries the same name.
    BackgroundExecutor.getSingleThreadExecutor(jobName)
        .execute(new StartJobRunnable(jobName, runnable));
  }
}

/*
 * Queues a cleanup task for expired files on the shared TaskManager, then asks that manager to run
 * its queued tasks.
 */
package app.core;

import app.cache.files.ExpiredFilesSource;
import app.core.cache.tasks.CleanUpTask;
import app.tasks.TaskManager;

public class ScheduleTaskRunnable implements Runnable {
  public final SessionStateConsumer holder;

  public ScheduleTaskRunnable(SessionStateConsumer holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    TaskManager taskManager = TaskManager.getInstance();
    CleanUpTask cleanUpTask = new CleanUpTask(ExpiredFilesSource.getInstance());
    // The task is added before execute is called, so this cleanup is part of that run.
    taskManager.tasks.add(cleanUpTask);
    taskManager.execute();
  }
}

/*
 * Runnable that passes each task in the manager's tasks collection, in iteration order, to the
 * manager's execute method.
 */
package app.tasks;

public class TaskQueueRunner implements Runnable {

  public final TaskManager taskQueue;

  public TaskQueueRunner(TaskManager taskQueue) { this.taskQueue = taskQueue; }

  @Override
  public void run() {
    for (Task task : taskQueue.tasks) {
      taskQueue.execute(task);
    }
  }
}

/*
 * A unit of work whose run may throw any exception.
 */
package app.tasks;

public interface Task {

  void run() throws Exception;
}

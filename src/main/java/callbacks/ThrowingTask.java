/*
 * Declares a task with separate release and execute steps, either of which may throw any
 * Throwable.
 */
package callbacks;

public interface ThrowingTask {
    void release() throws Throwable;

    void execute() throws Throwable;
}

/*
 * A unit of work that may throw checked exceptions; SafeTask runs these.
 */
package app.core.safe;

@FunctionalInterface
public interface ThrowingTask {

    void run() throws Exception;
}

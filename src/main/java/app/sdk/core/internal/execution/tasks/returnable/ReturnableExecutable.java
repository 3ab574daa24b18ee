package app.sdk.core.internal.execution.tasks.returnable;

/** A piece of work that gives back a value; RootViewsCaptureTask runs one per root view. */
public interface ReturnableExecutable<T> {
    T execute() throws Exception;
}

package app.tasks;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import threading.BackgroundExecutor;

/**
 * Queues SDK tasks and runs them in order on one executor. Callers add to {@link #tasks} and then
 * call {@link #execute()}, which hands the queued tasks over as one batch and empties the queue.
 */
public class TaskManager {
    private static TaskManager instance;

    public final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final Executor executor;

    public TaskManager(Executor executor) {
        this.executor = executor;
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager(BackgroundExecutor.getExecutor());
        }
        return instance;
    }

    public synchronized void execute() {
        TaskManager batch = new TaskManager(executor);
        batch.tasks.addAll(tasks);
        for (Task task : batch.tasks) {
            tasks.remove(task);
        }
        executor.execute(new TaskQueueRunner(batch));
    }

    /** Runs one task; its failure is logged and the next task still runs. */
    public void execute(Task task) {
        try {
            task.run();
        } catch (Exception e) {
            Log.e("IBG-Core", "Task " + task.getClass().getSimpleName() + " failed", e);
        }
    }
}

package app.playback.threading;

import a0.l.b.Intrinsics;
import a0.p.j;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final PriorityThreadFactory factory;

    public PriorityRunnable(PriorityThreadFactory priorityThreadFactory, Runnable runnable) {
        this.factory = priorityThreadFactory;
        this.task = runnable;
    }

    @Override
    public final void run() {
        PriorityThreadFactory priorityThreadFactory = this.factory;
        Runnable runnable = this.task;
        Intrinsics.i(priorityThreadFactory, "this$0");
        // Applies to the current thread before the task runs, so it affects only the thread
        // executing this wrapper.
        Process.setThreadPriority(Process.myTid(), j.g(10, -19, 19));
        // A null task is allowed; then only the priority change happens.
        if (runnable != null) {
            runnable.run();
        }
    }
}

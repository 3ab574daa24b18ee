/*
 * Runs a wrapped task on the current thread after lowering that thread's scheduling priority.
 */
package app.playback.threading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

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
        Intrinsics.checkNotNullParameter(priorityThreadFactory, "this$0");
        // coerceIn(10, -19, 19) always yields 10, a positive nice value, which on Android means
        // lower priority than the default of 0.
        Process.setThreadPriority(Process.myTid(), RangesKt.coerceIn(10, -19, 19));
        // A null task leaves the thread with its new priority and does nothing else.
        if (runnable != null) {
            runnable.run();
        }
    }
}

/*
 * Drains the set's queued additions, then its queued removals, and applies each with wait set, so
 * it blocks for the write lock instead of queueing again.
 */
package app.audio.pcm;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class WeakSetWorker
        extends ThreadUtils.WorkerThreadRunnable {
    public final WeakSet set;

    public final void run() {
        while (true) {
            Object pendingAdd = set.pendingAdds.poll();
            if (pendingAdd == null) {
                break;
            }
            // Adds run first, so an item queued for both before this run ends up removed.
            set.add(pendingAdd, true);
        }
        while (true) {
            Object pendingRemove = set.pendingRemoves.poll();
            if (pendingRemove == null) {
                return;
            }
            set.remove(pendingRemove, true);
        }
    }

    public WeakSetWorker(String name, String threadName, WeakSet weakset) {
        super(threadName);
        set = weakset;
    }
}

package app.audio.pcm;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class WeakSetWorker
        extends ThreadUtils.WorkerThreadRunnable {
    public final WeakSet set;

    /**
     * Drains every pending add before any remove, so an add and remove of the same item queued
     * together ends with it removed. Wait true blocks rather than requeueing.
     */
    public final void run() {
        while (true) {
            Object poll = set.pendingAdds.poll();
            if (poll == null) {
                break;
            }
            set.add(poll, true);
        }
        while (true) {
            Object poll2 = set.pendingRemoves.poll();
            if (poll2 == null) {
                return;
            }
            set.remove(poll2, true);
        }
    }

    public WeakSetWorker(String name, String threadName, WeakSet weakset) {
        super(threadName);
        set = weakset;
    }
}

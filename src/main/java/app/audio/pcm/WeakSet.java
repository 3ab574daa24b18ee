/*
 * Holds elements through weak references, compared by identity, so members drop out once they are
 * collected. A fair read/write lock guards the refs array, and add and remove take its write lock.
 * When wait is false and the lock is busy, they queue the item and invoke the worker, which
 * replays it later with wait set. iterator copies the live elements under the read lock. Cleared
 * or removed entries leave null slots that later adds reuse, so the array never shrinks.
 */
package app.audio.pcm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import android.util.Log;

import ly.img.android.pesdk.utils.ThreadUtils;

public class WeakSet<E> implements Iterable<E> {
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final LinkedBlockingQueue<E> pendingAdds = new LinkedBlockingQueue();
    public final LinkedBlockingQueue<E> pendingRemoves = new LinkedBlockingQueue();
    /**
     * Starts with one empty slot; a null entry and a cleared reference both count as free.
     */
    public WeakReference<E>[] refs = new WeakReference[1];
    /**
     * Fair mode: waiting threads get the lock roughly in arrival order.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    public final ThreadUtils.WorkerThreadRunnable worker;

    public WeakSet() {
        String name = new StringBuilder("WeakSet_").append(System.identityHashCode(this)).toString();
        WeakSetWorker weakSetWorker = new WeakSetWorker(name, name, this);
        this.worker = weakSetWorker;
        this.readLock = this.lock.readLock();
    }

    public final void add(E item, boolean wait) {
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        boolean tryLock;
        if (wait) {
            writeLock.lock();
            tryLock = true;
        } else {
            tryLock = writeLock.tryLock();
        }
        if (tryLock) {
            WeakReference<E>[] weakReferenceArr = this.refs;
            int i = 0;
            int length = weakReferenceArr.length;
            Object copy = null;
            int freeSlot = -1;
            boolean missing = true;
            // Stops at the first slot already holding item; otherwise remembers the first free
            // slot seen. A null item matches any free slot, so it counts as already present when
            // one exists.
            while (true) {
                if (i >= length) {
                    break;
                }
                WeakReference weakReference = weakReferenceArr[i];
                Object current = weakReference != null ? weakReference.get() : null;
                if (current == item) {
                    missing = false;
                    break;
                } else {
                    if (current == null && freeSlot == -1) {
                        freeSlot = i;
                    }
                    i++;
                }
            }
            if (missing) {
                WeakReference<E>[] weakReferenceArr2 = this.refs;
                // No free slot: the array is copied one longer and item goes in the new last slot,
                // e.g. 3 live entries grow it to 4.
                if (freeSlot == -1) {
                    copy = Arrays.copyOf(weakReferenceArr2, weakReferenceArr2.length + 1);
                    WeakReference[] weakReferenceArr3 = (WeakReference[]) copy;
                    weakReferenceArr3[this.refs.length] = new WeakReference(item);
                    this.refs = weakReferenceArr3;
                } else {
                    weakReferenceArr2[freeSlot] = new WeakReference(item);
                }
            }
            writeLock.unlock();
            return;
        }
        // The deferred add returns at once, so an iterator created right after may not see the
        // item.
        this.pendingAdds.add(item);
        this.worker.invoke();
    }

    /**
     * Returns the first live element at index or later, or null when none is left; it takes no
     * lock itself.
     */
    public final E nextFrom(int index) {
        int length = this.refs.length;
        for (; index < length; index++) {
            WeakReference<E> reference = this.refs[index];
            if (reference != null) {
                E item = reference.get();
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Waits up to one second; on timeout it logs a warning with the calling stack and returns
     * false. Only a true result leaves the read lock held for the caller to unlock. Interruption
     * is rethrown unchecked.
     */
    public final boolean tryReadLock() {
        try {
            boolean tryLock = this.readLock.tryLock(1, TimeUnit.SECONDS);
            if (!tryLock) {
                Log.w("WeakSet", "WeakSet readLock failed", new Throwable());
            }
            return tryLock;
        } catch (InterruptedException interrupted) {
            throw WeakSet.<RuntimeException>sneakyThrow(interrupted);
        }
    }

    public final boolean remove(E item, boolean wait) {
        boolean removed = false;
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        boolean tryLock;
        if (wait) {
            writeLock.lock();
            tryLock = true;
        } else {
            tryLock = writeLock.tryLock();
        }
        if (tryLock) {
            WeakReference[] weakReferenceArr = this.refs;
            int length = weakReferenceArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    WeakReference weakReference = weakReferenceArr[i];
                    if ((weakReference != null ? weakReference.get() : null) == item) {
                        // Only the slot is cleared; the array keeps its length and add reuses the
                        // slot.
                        this.refs[i] = null;
                        removed = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            writeLock.unlock();
            return true ? removed : false;
        } else {
            // A deferred removal returns false even though the worker may remove the item later.
            this.pendingRemoves.add(item);
            this.worker.invoke();
            return false;
        }
    }

    /**
     * Iterates over the elements alive when called; a failed read lock yields nothing.
     */
    @Override
    public Iterator<E> iterator() {
        ArrayList<E> live = new ArrayList<>();
        // The read lock is released in finally only after it was acquired; on timeout the iterator
        // is empty.
        if (tryReadLock()) {
            try {
                for (WeakReference<E> reference : this.refs) {
                    E item = reference != null ? reference.get() : null;
                    if (item != null) {
                        live.add(item);
                    }
                }
            } finally {
                this.readLock.unlock();
            }
        }
        return live.iterator();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets the checked
        // exception leave unwrapped; the return type lets callers write throw.
        throw (T) thrown;
    }
}

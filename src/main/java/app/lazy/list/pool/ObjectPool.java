/*
 * Fixed-size pool whose slots are AtomicReferenceArray cells claimed by atomic swaps. acquire
 * takes the first filled slot and resets it, or creates a new object when all slots are empty, and
 * release parks an item in the first empty slot. obtain also links the new item into an owner
 * chain ending at mark.last. Releasing a PoolItem recycles its owner, so a chain built this way is
 * handed back link by link.
 */
package app.lazy.list.pool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.NotImplementedError;

public class ObjectPool<TYPE> {
    public final Function0<? extends TYPE> creator;
    public final AtomicReferenceArray<TYPE> slots;

    public ObjectPool(int size, Function0<? extends TYPE> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
        this.slots = new AtomicReferenceArray<>(size);
    }

    public void release(TYPE item) {
        if (item instanceof PoolItem) {
            PoolItem poolItem = (PoolItem) item;
            PoolItem owner = poolItem.getOwner();
            // The owner link is cut before the former owner is recycled, so one release walks down
            // the whole chain.
            poolItem.setOwner(null);
            if (owner != null) {
                owner.recycle2();
            }
            poolItem.onReleased();
        }
        // When every slot is taken the item is not kept; with size 0 nothing is ever pooled.
        int length = this.slots.length();
        for (int i = 0; i < length; i++) {
            if (this.slots.compareAndSet(i, null, item)) {
                return;
            }
        }
    }

    public TYPE acquire() {
        int length = this.slots.length();
        for (int i = 0; i < length; i++) {
            // getAndSet empties the slot in the same atomic step, so two threads never take the
            // same item.
            TYPE andSet = this.slots.getAndSet(i, null);
            if (andSet != null) {
                if (andSet instanceof Resettable) {
                    ((Resettable) andSet).reset();
                }
                return andSet;
            }
        }

        // All slots empty: a fresh object comes from creator, without a reset call.
        return this.creator.invoke();
    }

    public final TYPE obtain(RecyclableMark mark) {
        TYPE item = acquire();
        // With a mark, the item becomes the owner of mark.last and then the new last link. Bitmap
        // and Rect are first wrapped in a pooled RecyclableMark; any other type throws
        // NotImplementedError, which names Unit's class when the item is null.
        if (mark != null) {
            if (item instanceof PoolItem) {
                mark.last.setOwner((PoolItem) item);
                mark.setLast((PoolItem) item);
            } else if (item instanceof Bitmap) {
                RecyclableMark recyclableMark = (RecyclableMark) RecyclableMark.POOL.acquire();
                recyclableMark.item = (Bitmap) item;
                mark.last.setOwner(recyclableMark);
                mark.setLast(recyclableMark);
            } else if (item instanceof Rect) {
                RecyclableMark recyclableMark2 = (RecyclableMark) RecyclableMark.POOL.acquire();
                recyclableMark2.item = (Rect) item;
                mark.last.setOwner(recyclableMark2);
                mark.setLast(recyclableMark2);
            } else {
                Object messageTarget = item;
                if (messageTarget == null) {
                    messageTarget = kotlin.Unit.INSTANCE;
                }
                StringBuilder message = new StringBuilder("Obtain with pool not supported for class:");
                message.append(messageTarget.getClass());
                throw new NotImplementedError(message.toString());
            }
        }
        return item;
    }
}

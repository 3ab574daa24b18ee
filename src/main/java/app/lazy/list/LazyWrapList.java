/*
 * Presents a raw list as a read-only List of wrappers, creating each wrapper on its first get and
 * caching it per raw item in a weak map. Reads past the end of the source go to the appended list,
 * and size adds offset to the source size. Search, iteration, subList and toArray all read through
 * get, so they also create and cache wrappers. releaseItems hands each cached wrapper back by
 * recycling, releasing or resetting it, then empties the cache. Change callbacks are passed on to
 * the source when it accepts them.
 */
package app.lazy.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.RangesKt;

import app.audio.pcm.DataSourceListener;
import app.lazy.list.pool.PoolItem;
import app.lazy.list.pool.Releasable;
import app.lazy.list.pool.Resettable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.UnaryOperator;

import ly.img.android.pesdk.utils.DataSourceArrayList;

public class LazyWrapList<RawType, WrapperType> implements List<WrapperType>, DataSourceListener, KMappedMarker {
    /**
     * Backing list, stored as passed and read on every get and size, so changes to it show up at
     * once.
     */
    public final List<RawType> source;
    /**
     * Count of extra positions added on top of the source size.
     */
    public final int offset;
    /**
     * Turns a raw item into its wrapper; called again for a raw item only after its cache entry is
     * gone.
     */
    public final Function1<RawType, WrapperType> wrapper;
    /**
     * Keys are weak, so an entry drops once its raw item is no longer strongly reachable; keys
     * match by equals, so equal raw items share one wrapper.
     */
    public final WeakHashMap<RawType, WrapperType> cache = new WeakHashMap<>();
    /**
     * Holds the elements returned for indices at or past the source size, stored at index minus
     * the source size.
     */
    public final List<WrapperType> appended = new ArrayList<>();

    public LazyWrapList(List list, Function1 callback, int offset, Function1 wrap, int defaults) {
        // set bits in defaults mark arguments that are left at their default value
        callback = (defaults & 2) != 0 ? null : callback;
        offset = (defaults & 4) != 0 ? 0 : offset;
        // A null list or wrap throws here, before any field is set.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(wrap, "wrap");
        this.source = list;
        this.offset = offset;
        this.wrapper = wrap;
    }

    @Override // java.util.List
    public WrapperType get(int index) {
        RawType raw;
        WrapperType result;
        // Indices below zero or at or past the source size are read from appended, shifted by the
        // source size: with 3 source items, index 4 reads appended.get(1).
        if (index < 0 || this.source.size() <= index) {
            return this.appended.get(index - this.source.size());
        }
        raw = this.source.get(index);
        // A miss calls wrapper and stores the result, so later reads of an equal raw item return
        // the same instance; a null result counts as a miss again next time.
        result = this.cache.get(raw);
        if (result == null) {
            result = this.wrapper.invoke(raw);
            this.cache.put(raw, result);
        }
        return result;
    }

    /**
     * Each cached wrapper is handed back by the first interface it has: PoolItem is recycled, else
     * Releasable is released, else Resettable is reset, and any other wrapper is just dropped.
     * Clearing the cache afterwards makes the next get build fresh wrappers.
     */
    public final void releaseItems() {
        for (Map.Entry<RawType, WrapperType> entry : this.cache.entrySet()) {
            WrapperType value = entry.getValue();
            if (value instanceof PoolItem) {
                ((PoolItem) value).recycle2();
                continue;
            }
            if (value instanceof Releasable) {
                ((Releasable) value).release();
                continue;
            }
            if (value instanceof Resettable) {
                ((Resettable) value).reset();
            }
        }
        this.cache.clear();
    }

    /**
     * Every mutating method of the list and its iterator throws UnsupportedOperationException.
     */
    @Override // java.util.List
    public void add(int index, WrapperType element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean add(WrapperType wrapperType) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection<? extends WrapperType> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean addAll(Collection<? extends WrapperType> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean contains(Object element) {
        // Runs the linear indexOf scan, so a miss wraps every element.
        return indexOf(element) != -1;
    }

    @Override // java.util.List, java.util.Collection
    public boolean containsAll(Collection<? extends Object> collection) {
        // Stops at the first element not found; an empty collection gives true.
        Intrinsics.checkNotNullParameter(collection, "elements");
        for (Object next : collection) {
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public int indexOf(Object element) {
        Integer num = null;
        // Returns the first index whose element matches the given one, or -1 when none does.
        Iterator indices = RangesKt.until(0, size()).iterator();
        while (true) {
            if (indices.hasNext()) {
                Object next = indices.next();
                // Each probe goes through get, so every index scanned before the match is wrapped
                // and cached; areEqual also matches a null element against a null wrapper.
                if (Intrinsics.areEqual(get(((Number) next).intValue()), element)) {
                    num = (Integer) next;
                    break;
                }
            } else {
                break;
            }
        }
        Number number = (Number) num;
        if (number != null) {
            return number.intValue();
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        // Counts offset too, so an empty source with offset 2 is not empty.
        return size() < 1;
    }

    @Override // java.util.List, java.util.Collection
    public Iterator<WrapperType> iterator() {
        return new ListItr(this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object element) {
        Integer num = null;
        // Walks from the last index down to 0; with size 0 the range is empty and -1 is returned.
        Iterator indices = RangesKt.downTo(size() - 1, 0).iterator();
        while (true) {
            if (indices.hasNext()) {
                Object next = indices.next();
                if (Intrinsics.areEqual(get(((Number) next).intValue()), element)) {
                    num = (Integer) next;
                    break;
                }
            } else {
                break;
            }
        }
        Number number = (Number) num;
        if (number != null) {
            return number.intValue();
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator<WrapperType> listIterator() {
        return new ListItr(this);
    }

    @Override // java.util.List
    public ListIterator<WrapperType> listIterator(int index) {
        ListItr iterator = new ListItr(this);
        // The start is not range-checked; a bad value only fails later, when next or previous
        // calls get.
        iterator.index = index;
        return iterator;
    }

    @Override // app.audio.pcm.DataSourceListener
    public void addCallbacks(DataSourceArrayList.ChangeListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only a source that takes callbacks receives them; for any other source the call does
        // nothing.
        if (this.source instanceof DataSourceListener) {
            ((DataSourceListener) this.source).addCallbacks(callback);
        }
    }

    @Override // app.audio.pcm.DataSourceListener
    public void removeCallbacks(DataSourceArrayList.ChangeListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Mirrors addCallbacks: does nothing when the source does not take callbacks.
        if (this.source instanceof DataSourceListener) {
            ((DataSourceListener) this.source).removeCallbacks(callback);
        }
    }

    @Override // java.util.List
    public WrapperType remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public void replaceAll(UnaryOperator<WrapperType> unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public WrapperType set(int index, WrapperType element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final int size() {
        // For example, 5 source items with offset 2 give 7, and indices 5 and 6 are read from
        // appended.
        return this.source.size() + this.offset;
    }

    @Override // java.util.List
    public void sort(Comparator<? super WrapperType> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List<WrapperType> subList(int start, int end) {
        // Builds a detached copy, not a view: start 2, end 5 copies get(2), get(3) and get(4).
        // Equal bounds give an empty list, and an end below the start fails in the ArrayList
        // constructor on the negative capacity.
        ArrayList arrayList = new ArrayList(end - start);
        int count = end - start;
        if (count > 0) {
            int k = 0;
            do {
                arrayList.add(get(start + k));
                k++;
            } while (k < count);
        }
        return arrayList;
    }

    @Override // java.util.List
    public Object[] toArray() {
        // Filled by iterating this list, so every element is wrapped and cached.
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.List
    public <T> T[] toArray(T[] array) {
        return (T[]) CollectionToArray.toArray(this, array);
    }
}

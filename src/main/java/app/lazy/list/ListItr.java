/*
 * Cursor over a LazyWrapList that reads each element through the list's get, so stepping creates
 * and caches wrappers as it goes. index is the position of the next element: next reads it and
 * then increments, previous reads index minus one and then decrements. Writes through the iterator
 * throw.
 */
package app.lazy.list;

import java.util.ListIterator;

public final class ListItr implements ListIterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final LazyWrapList list;
    /**
     * Starts at 0; LazyWrapList.listIterator(int) sets it directly.
     */
    public int index;

    public ListItr(LazyWrapList list) {
        this.list = list;
    }

    @Override // java.util.ListIterator, java.util.ListIterator, java.util.Iterator
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // Reads the live size on each call, so changes to the source during iteration show up at
        // once.
        return this.list.size() > this.index;
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public Object next() {
        // index is bumped only after get succeeds, so a failing read past the end leaves it
        // unchanged.
        int i = this.index;
        Object item = this.list.get(this.index);
        this.index = i + 1;
        return item;
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public Object previous() {
        int i = this.index;
        // At index 0 this reads get(-1), which goes to appended and throws, leaving index at 0.
        Object element = this.list.get(this.index - 1);
        this.index = i - 1;
        return element;
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator, java.util.ListIterator, java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator, java.util.ListIterator, java.util.Iterator
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

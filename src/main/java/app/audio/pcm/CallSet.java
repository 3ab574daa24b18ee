package app.audio.pcm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CallSet<E> implements Iterable<E> {
	/**
	 * A fair lock, so waiting threads acquire it in arrival order.
	 */
	public final Lock lock = new ReentrantLock(true);
	public final LockedIterator sharedIterator = new LockedIterator();
	public final ArrayList<E> items = new ArrayList<>();

	public void add(E item) {
		lock.lock();
		if (!items.contains(item)) {
			items.add(item);
		}
		lock.unlock();
	}

	public void remove(E item) {
		lock.lock();
		items.remove(item);
		lock.unlock();
	}

	/**
	 * Moves the element to the end of the set.
	 *
	 * @param state element which should move to end.
	 */
	public void moveToEnd(E state) {
		lock.lock();
		items.remove(state);
		items.add(state);
		lock.unlock();
	}

	/**
	 * Takes the lock and resets the one shared iterator. The lock is released only when hasNext
	 * returns false, so every loop must run to the end or the lock stays held. Because it is
	 * reentrant, a nested loop on the same thread restarts the index.
	 */
	@Override
	public Iterator<E> iterator() {
		lock.lock();
		sharedIterator.index = 0;
		return sharedIterator;
	}

	/**
	 * Shared iterator which locks the list via {@link ReentrantLock}.
	 * The lock is held until a full iteration ends, so the list can't be modified meanwhile (the iterator is reused).
	 */
	public final class LockedIterator implements Iterator<E> {
		public int index = 0;

		@Override
		public boolean hasNext() {
			if (items.size() > index) {
				return true;
			} else {
				lock.unlock();
				return false;
			}
		}

		@Override
		public E next() {
			return items.get(index++);
		}
	}
}

/*
 * Keeps values in first-in, first-out order in a chain of pooled nodes: add fills or extends the
 * tail, and pop takes from the head, both under one fair lock. The last node is never removed, and
 * a null value marks it empty.
 */
package ly.img.android.pesdk.utils

import app.lazy.list.pool.ObjectPool
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SpeedDeque<T> {

  class Node<T> {
    var value: T? = null
    var next: Node<T>? = null
  }

  private val nodePool = ObjectPool<Node<T>>(10_000) { Node() }

  private val removeLock = ReentrantLock(true)

  var head = Node<T>()
    private set
  private var tail = head

  fun pop(): T? {
    var value: T? = null
    var release: Node<T>? = null
    removeLock.withLock {
      val node = head
      val next = node.next
      value = node.value
      // A lone node is emptied in place, so head and tail keep pointing at it.
      if (next == null) {
        node.value = null
      } else {
        node.next = null
        node.value = null
        release = node
        head = next
      }
    }
    // The detached node goes back to the pool after the lock is released.
    release?.let {
      nodePool.release(it)
    }
    return value
  }

  /** Removes every value. */
  fun clear() {
    while (pop() != null) {
    }
  }

  fun add(value: T) {
    removeLock.withLock {
      val last = tail
      if (last.value == null) {
        last.value = value
      } else {
        val newLast = nodePool.acquire()
        newLast.next = null
        newLast.value = value
        tail.next = newLast
        tail = newLast
      }
    }
  }

}

package com.fenriro.sdk.core.collection

import java.util.LinkedList

/**
 * A queue with the specified capacity that removes the first element when reaching full capacity.
 */
internal class LimitedQueue<E>(val limit: Int) : LinkedList<E>() {

    init {
        // A non-positive limit throws IllegalStateException on construction.
        check(limit > 0)
    }

    /**
     * Drops the oldest element once size passes limit, e.g. limit 2 holding [a, b] plus c gives
     * [b, c]. Always returns true.
     */
    override fun add(element: E): Boolean {
        super.add(element)
        if (size > limit) {
            removeFirst()
        }
        return true
    }
}

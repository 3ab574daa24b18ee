package app.gallery.picker

import t.q.a.c.k2

/**
 * Calls onFirstFrameReceived on every O callback, with no guard limiting it to once.
 */
internal class FirstFrameListener(private val onFirstFrameReceived: () -> Unit) : k2.d {
    override fun O() {
        onFirstFrameReceived()
    }
}

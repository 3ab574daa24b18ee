/*
 * Holds a single shared function object whose invocation does nothing at all.
 */
package com.selrevel.ui.landing.view

// No-op callback.
object MoveToNewRoomFallbackCallback : () -> Unit {
    override fun invoke() {
    }
}

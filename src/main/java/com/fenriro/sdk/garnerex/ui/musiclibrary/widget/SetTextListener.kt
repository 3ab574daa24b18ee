/*
 * Wraps a (String) -> Unit callback in a class of the same function type, passing each call
 * straight through.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary.widget

private class SetTextListener(
    private val listener: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        listener.invoke(text)
    }
}

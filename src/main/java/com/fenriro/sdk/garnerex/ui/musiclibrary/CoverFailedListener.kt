/*
 * Wraps a no-argument callback as a function object that just runs it.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

internal class CoverFailedListener(
    private val onFailed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onFailed()
    }

}

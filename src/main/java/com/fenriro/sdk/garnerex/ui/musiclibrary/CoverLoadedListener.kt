/*
 * Drawable listener that ignores the loaded drawable and only runs the given callback.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.graphics.drawable.Drawable

internal class CoverLoadedListener(
    private val onLoaded: () -> Unit
) : (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        onLoaded()
    }
}

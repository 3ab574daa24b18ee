/*
 * Flow collector that hands each thumbnail bitmap list to the fragment's overlay, dropping the
 * list whenever the overlay is null.
 */
package com.fenriro.sdk.veui.ui.editor

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class ThumbsCollector(
    private val fragment: EditorFragment
): FlowCollector<List<Bitmap>> {
    override suspend fun emit(value: List<Bitmap>) {
        fragment.editorOverlayView?.setThumbs(value)
    }
}

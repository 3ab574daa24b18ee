/*
 * Forwards each video thumbnails metadata result from the thumb collector thread to the editor
 * overlay view.
 */
package com.fenriro.sdk.veui.ui.editor

import app.thumb.collector.ThumbCollectorThread

class ThumbsMetaObserver(
    private val fragment: EditorFragment
): (ThumbCollectorThread.ResultVideoThumbsMeta) -> Unit {
    override fun invoke(meta: ThumbCollectorThread.ResultVideoThumbsMeta) = fragment.editorOverlayView.setThumbsMeta(meta)
}

/*
 * Hands each emitted map of Long keys to nullable bitmaps to the timeline container as its
 * thumbnails.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

private class ThumbsCollector(private val fragment: VideoEditorV2Fragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        fragment.binding.timelineContainer.setThumbs(value as Map<Long, Bitmap?>)
    }
}

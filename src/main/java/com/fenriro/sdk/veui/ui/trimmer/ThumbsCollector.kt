package com.fenriro.sdk.veui.ui.trimmer

import android.graphics.Bitmap
import android.os.ParcelUuid
import kotlinx.coroutines.flow.FlowCollector

class ThumbsCollector(
    private val fragment: VideoTrimmerFragment
) : FlowCollector<Map<ParcelUuid, List<Bitmap?>>> {
    /**
     * The timeline gets each clip's thumbnails by its id, and a thumbnail not decoded yet is null.
     */
    override suspend fun emit(value: Map<ParcelUuid, List<Bitmap?>>) {
        fragment.binding.timelineContainer.setThumbs(value)
    }
}

/**
 * Shows the collected thumbs in the trimmer view.
 */
internal class TrimmerThumbsCollector(private val fragment: VideoTrimmerFragment) : FlowCollector<List<Bitmap?>> {

    override suspend fun emit(thumbs: List<Bitmap?>) {
        // Each emitted list is passed whole to the trimmer view, in emission order.
        fragment.binding.singleTrimmerView.thumbs = thumbs
    }
}

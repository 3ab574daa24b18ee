package com.fenriro.sdk.veui.ui.trimmer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThumbsCollector(
    private val fragment: VideoTrimmerFragment
) : FlowCollector<Map<Thumb.Reference, Flow<Thumb?>>> {
    /**
     * The timeline gets the per-thumb flows, not resolved thumbs, and a thumb flow may emit null.
     */
    override suspend fun emit(value: Map<Thumb.Reference, Flow<Thumb?>>) {
        fragment.binding.trimmerTimelineView.setThumbs(value)
    }
}

package com.fenriro.sdk.veui.ui.trimmer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the collected thumbs in the trimmer view.
 */
internal class ThumbsCollector(private val fragment: VideoTrimmerFragment) : FlowCollector<List<Any>> {

    override suspend fun emit(thumbs: List<Any>) {
        // Each emitted list is passed whole to the trimmer view, in emission order.
        fragment.binding.trimmerView.setThumbs(thumbs)
    }
}

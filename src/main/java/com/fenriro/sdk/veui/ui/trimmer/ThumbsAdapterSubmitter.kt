package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * Passes the generated thumbs to the fragment's thumbs adapter.
 */
internal class ThumbsAdapterSubmitter(private val fragment: VideoTrimmerFragment): (List<CheckableData<VideoRecordRange>>) -> Unit {

    /**
     * The list is handed to submitList unchanged; nothing here filters or copies it.
     */
    override fun invoke(list: List<CheckableData<VideoRecordRange>>) = fragment.videoThumbAdapter.value.submitList(list)
}

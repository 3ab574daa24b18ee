package com.fenriro.sdk.veui.ui.trimmer

/**
 * Passes the generated thumbs to the fragment's thumbs adapter.
 */
internal class ThumbsAdapterSubmitter(private val fragment: VideoTrimmerFragment): (List<Any>) -> Unit {

    /**
     * The list is handed to submitList unchanged; nothing here filters or copies it.
     */
    override fun invoke(list: List<Any>) = fragment.videoThumbAdapter.value.submitList(list)
}

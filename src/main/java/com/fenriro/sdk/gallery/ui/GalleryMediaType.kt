package com.fenriro.sdk.gallery.ui

import androidx.annotation.PluralsRes
import com.fenriro.sdk.core.media.MediaType
import com.selrevel.R

/**
 * Gallery allowed media types
 *
 * @property mediaTypes used by gallery data source
 * @property selectionPluralRes is used as a plural res for gallery selection counter
 */
enum class GalleryMediaType constructor(
    internal val mediaTypes: ArrayList<MediaType>,
    @PluralsRes val selectionPluralRes: Int
) {
    /**
     * Video-only selection, counted with the video plural.
     */
    VIDEO(
        mediaTypes = arrayListOf(MediaType.Video),
        selectionPluralRes = R.plurals.gallery_selection_count_description_video
    ),
    IMAGE(
        mediaTypes = arrayListOf(MediaType.Image),
        selectionPluralRes = R.plurals.gallery_selection_count_description_image
    ),
    MIX(
        mediaTypes = arrayListOf(MediaType.Image, MediaType.Video),
        selectionPluralRes = R.plurals.gallery_selection_count_description_mix
    ),
    /**
     * Selects no media types; its selectionPluralRes of 0 is not a valid resource and must not be
     * passed to a plural lookup.
     */
    EMPTY(
        mediaTypes = arrayListOf(),
        selectionPluralRes = 0 // no plurals resource
    )
}

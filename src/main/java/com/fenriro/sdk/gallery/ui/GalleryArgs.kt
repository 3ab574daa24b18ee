package com.fenriro.sdk.gallery.ui

import android.os.Parcelable
import com.fenriro.sdk.core.domain.OpenGalleryMode
import kotlinx.parcelize.Parcelize

/**
 * Arguments for gallery launch flow
 *
 * @property mode is used to determine gallery launch mode [see[OpenGalleryMode]]
 * @property supportsMultiChoice is required in case when gallery required to return only one choice
 * @property galleryMediaType defines supported content type
 */
@Parcelize
internal data class GalleryArgs(
    val mode: OpenGalleryMode,
    val supportsMultiChoice: Boolean = true,
    val galleryMediaType: GalleryMediaType = GalleryMediaType.EMPTY
) : Parcelable

package com.fenriro.sdk.gallery.ui

import android.os.Parcelable
import com.fenriro.sdk.core.domain.OpenGalleryMode
import kotlinx.parcelize.Parcelize

/**
 * @property supportsVideo is set true if gallery should display video resources
 * @property supportsImage is set true if gallery should display image resources
 * @property maxItems is required media resources items count which user might select
 */
@Parcelize
internal data class GalleryPagerArgs(
    val supportsVideo: Boolean = true,
    val supportsImage: Boolean = true,
    val maxItems: Int = Int.MAX_VALUE,
    val minItems: Int = 1,
    val mode: OpenGalleryMode = OpenGalleryMode.NORMAL
) : Parcelable

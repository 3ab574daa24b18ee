package vendor.sdk.modules.core.domain

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType

/**
 * The extras that the media request handler (the gallery picker) reads: the mode, how many items
 * may be picked, and the media types offered (videos and images).
 */
object GalleryLaunchArgs {

    fun create(mode: OpenGalleryMode, maxSelectedCount: Int, minSelectedCount: Int = 1): Bundle = bundleOf(
        "EXTRA_MEDIA_REQUEST_MODE" to mode,
        "EXTRA_MEDIA_DATA_MIN_COUNT" to minSelectedCount,
        "EXTRA_MEDIA_DATA_MAX_COUNT" to maxSelectedCount,
        "EXTRA_MEDIA_TYPE" to arrayListOf(MediaType.Video, MediaType.Image)
    )
}

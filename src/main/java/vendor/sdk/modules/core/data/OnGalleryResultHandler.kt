package vendor.sdk.modules.core.data

import android.net.Uri
import com.fenriro.sdk.core.domain.OpenGalleryMode

/** The camera's host gets the media picked in the gallery, with the mode the gallery was opened in. */
interface OnGalleryResultHandler {
    fun onVideosSelected(mode: OpenGalleryMode, uris: List<Uri>)
}

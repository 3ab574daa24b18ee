/*
 * Opens the gallery in a given mode with preselected item URIs.
 */
package app.media.util

import android.net.Uri
import com.fenriro.sdk.core.domain.OpenGalleryMode

interface GalleryLauncher {
    fun openGallery(mode: OpenGalleryMode, preselectedItems: List<Uri>)
}

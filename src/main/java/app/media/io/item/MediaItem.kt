/*
 * Sealed base for the picture, video and empty items, each of which supplies a uri, a name and a
 * validation result.
 */
package app.media.io.item

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

sealed class MediaItem {

    abstract val sourceUri: Uri
    
    abstract val displayName: String?
    
    abstract val validationResultType: MediaValidationResultType?
}

/*
 * Validates a URI and returns a media validation result type.
 */
package app.media.util

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

interface UriValidator {
    fun validate(uri: Uri): MediaValidationResultType
}

package app.media.util

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaValidationResultType

/**
 * Picks the video or image validator for a Uri from the MIME type its content resolver reports.
 */
internal class MediaUriValidator(
    private val context: Context,
    private val videoValidator: UriValidator,
    private val imageValidator: UriValidator,
) {

    fun validate(uri: Uri): MediaValidationResultType? {
        // an empty Uri is not validated here
        if (uri == Uri.EMPTY) {
            return null
        }

        // A null MIME type becomes an empty string, so the type lookup always gets a value.
        val type = context.contentResolver.getType(uri) ?: ""
        // ordinals: 0 - video, 1 - picture, 2 - audio (unsupported)
        return when (SupportedMediaResourceType.fromMimeType(type).ordinal) {
            0 -> videoValidator
            1 -> imageValidator
            // Returns directly, so neither validator runs for this case.
            2 -> return MediaValidationResultType.UNSUPPORTED_FORMAT
            // for any other type fall back to checking whether a video is in the URI or not
            else -> {
                if (uri.toString().contains("video")) {
                    videoValidator
                } else {
                    imageValidator
                }
            }
        }.validate(uri)
    }
}

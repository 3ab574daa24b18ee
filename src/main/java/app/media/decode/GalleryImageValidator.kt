/*
 * Classifies an image URI as valid, broken or unsupported by checking its MIME type and then
 * reading only the image bounds through a file descriptor. A picture MIME type moves the default
 * from UNSUPPORTED_FORMAT to BROKEN_FILE, and only successfully read bounds raise it to
 * VALID_FILE. Results are kept per URI for the validator's lifetime, so a file that changes after
 * its first check keeps its first result.
 */
package app.media.decode

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import app.media.util.UriValidator
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ext.getMimeType

/**
 * Validate image.
 */
class GalleryImageValidator(private val context: Context) : UriValidator {

    /**
     * Never cleared; holds every result computed for a non-empty URI, failures included.
     */
    private val resultCache = mutableMapOf<Uri, MediaValidationResultType>()

    override fun validate(uri: Uri): MediaValidationResultType {
        var result = MediaValidationResultType.UNSUPPORTED_FORMAT
        val startValidationTime = SystemClock.elapsedRealtime()

        // Uri.EMPTY skips both lookup and caching and returns UNSUPPORTED_FORMAT.
        if (uri != Uri.EMPTY) {
            result = resultCache.getOrPut(uri) {
                var resultValue = MediaValidationResultType.UNSUPPORTED_FORMAT
                val mimeType = uri.getMimeType(context)

                if (mimeType != null &&
                    SupportedMediaResourceType.fromMimeType(mimeType) == SupportedMediaResourceType.PICTURE
                ) {
                    resultValue = MediaValidationResultType.BROKEN_FILE
                    // A failure to open the descriptor is logged and leaves BROKEN_FILE in place.
                    val fd = try {
                        context.contentResolver.openFileDescriptor(uri, "r")
                    } catch (e: Exception) {
                        Log.w("MediaGalleryValidator", e)
                        null
                    }
                    if (fd != null) {
                        try {
                            fd.use {
                                val options = BitmapFactory.Options().apply {
                                    inJustDecodeBounds = true // this will only decode image size, content will still be on disc
                                }
                                BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)

                                // BitmapFactory leaves -1 in outWidth or outHeight when it cannot
                                // read the header, so -1 in either means BROKEN_FILE.
                                resultValue = if (options.outHeight == -1 || options.outWidth == -1)
                                    MediaValidationResultType.BROKEN_FILE
                                else
                                    MediaValidationResultType.VALID_FILE
                            }
                        } catch (e: Exception) {
                            Log.w("MediaGalleryValidator", e)
                            resultValue = MediaValidationResultType.BROKEN_FILE
                        }
                    }
                }

                resultValue
            }
        }

        // The MIME type is queried again here for logging, so even a cache hit costs one resolver
        // lookup.
        val mimeType = uri.getMimeType(context)
        Log.d(
            "MediaGalleryValidator", "Validate image = $uri, " +
                "mime = $mimeType, result = $result, " +
                "time = ${SystemClock.elapsedRealtime() - startValidationTime}"
        )

        return result
    }
}

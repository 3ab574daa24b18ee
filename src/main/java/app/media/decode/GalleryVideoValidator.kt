/*
 * Classifies a video URI by opening it with an FFmpeg extractor, reading its track's MIME type and
 * frame size, and asking ExoPlayer's MediaCodecUtil whether a decoder accepts that size. Open and
 * read failures map to BROKEN_FILE, while a non-video MIME type, no decoder or a decoder query
 * error map to UNSUPPORTED_FORMAT. Two caches spare repeat work: one keyed by URI, one by MIME
 * type and size, so files sharing a format probe the decoder once.
 */
package app.media.decode

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.util.Size
import app.media.util.UriValidator
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.ve.media.FFmpegMediaExtractor
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import java.io.IOException

/**
 * Validate video.
 */
class GalleryVideoValidator(private val context: Context) : UriValidator {

    /**
     * Final result per URI, failures included; exceptions outside the four caught types escape
     * before anything is stored.
     */
    private val uriCache = mutableMapOf<Uri, MediaValidationResultType>()
    /**
     * Decoder verdict per MIME type and size; e.g. two 1920×1080 video/avc files share one entry.
     */
    private val infoCache = mutableMapOf<VideoInfo, MediaValidationResultType>()

    override fun validate(uri: Uri): MediaValidationResultType {
        var result = MediaValidationResultType.UNSUPPORTED_FORMAT
        val startTime = SystemClock.elapsedRealtime()

        if (uri != Uri.EMPTY) {
            result = uriCache.getOrPut(uri) {
                var resultValue = MediaValidationResultType.UNSUPPORTED_FORMAT

                val extractor: FFmpegMediaExtractor? = FFmpegMediaExtractor.create(context, uri, true)
                try {
                    extractor?.let {
                        val videoInfo = readVideoInfo(it)
                        if (videoInfo != null && SupportedMediaResourceType.fromMimeType(videoInfo.mimeType) == SupportedMediaResourceType.VIDEO) {
                            // A null decoder info makes the comparison false, so having no decoder
                            // for the MIME type gives UNSUPPORTED_FORMAT.
                            resultValue = infoCache.getOrPut(videoInfo) {
                                // Find supported decoder for video size. If DecoderQueryException was thrown than decoder is not found.
                                if (MediaCodecUtil.getDecoderInfo(videoInfo.mimeType, false, false)
                                        ?.isVideoSizeAndRateSupportedV21(videoInfo.size.width, videoInfo.size.height, -1.0) == true
                                ) {
                                    MediaValidationResultType.VALID_FILE
                                } else {
                                    Log.w("MediaGalleryValidator", "Media = $uri is not supported: no decoder")
                                    MediaValidationResultType.UNSUPPORTED_FORMAT
                                }
                            }
                        } else {
                            Log.w("MediaGalleryValidator", "Media = $uri is not supported: no info")
                        }
                    } ?: run {
                        Log.w("MediaGalleryValidator", "Media = $uri is broken", IOException("Failed to instantiate extractor"))
                        resultValue = MediaValidationResultType.BROKEN_FILE
                    }
                } catch (e: IOException) {
                    Log.w("MediaGalleryValidator", "Media = $uri is broken", e)
                    resultValue = MediaValidationResultType.BROKEN_FILE
                } catch (e: IllegalArgumentException) {
                    Log.w("MediaGalleryValidator", "Media = $uri is broken", e)
                    resultValue = MediaValidationResultType.BROKEN_FILE
                } catch (e: MediaCodecUtil.DecoderQueryException) {
                    // Leaves UNSUPPORTED_FORMAT; since the throw happens inside
                    // infoCache.getOrPut, that cache stores nothing for this format.
                    Log.w("MediaGalleryValidator", "Media = $uri is not supported: DecoderQueryException", e)
                } catch (e: ClassCastException) {
                    Log.w("MediaGalleryValidator", "Media = $uri is broken", e)
                    resultValue = MediaValidationResultType.BROKEN_FILE
                } finally {
                    // Runs on every caught path, so an extractor that was created always has its
                    // native handle released.
                    extractor?.nativeRelease(extractor.handle)
                }

                resultValue
            }
        }

        Log.d(
            "MediaGalleryValidator", "Validate video = $uri, " +
                "result = $result, time = ${SystemClock.elapsedRealtime() - startTime}"
        )

        return result
    }

    private fun readVideoInfo(extractor: FFmpegMediaExtractor): VideoInfo? {
        val format = extractor.trackFormat

        // A track without a MIME string yields null, which validate logs as no info and reports as
        // UNSUPPORTED_FORMAT.
        val mimeType = format.getString(MediaFormat.KEY_MIME) ?: return null
        // Width or height stored with another type raises ClassCastException, which validate maps
        // to BROKEN_FILE.
        val width = format.getInteger(MediaFormat.KEY_WIDTH)
        val height = format.getInteger(MediaFormat.KEY_HEIGHT)

        return VideoInfo(mimeType, Size(width, height))
    }

    /**
     * Data class, so equal MIME type and size act as one infoCache key.
     */
    private data class VideoInfo(val mimeType: String, val size: Size)
}

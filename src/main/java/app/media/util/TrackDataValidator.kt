/*
 * Decides whether a track URI can be used and returns a validation result code. Network URIs are
 * rejected at once. File URIs must name an audio type, be readable by the duration probe and last
 * at least the minimum; a WAV file must also declare PCM in its header. Any other scheme is
 * reported as a wrong path. Checks run in that order, and the first one that fails decides the
 * result.
 */
package app.media.util

import android.net.Uri
import android.util.Log
import app.camera.control2.isFileUri
import app.camera.control2.isNetworkUri
import app.media.audio.DurationProbe
import app.media.audio.WavParser
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.TrackDataValidationResult
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

internal class TrackDataValidator(private val audioDurationExtractor: DurationProbe) : TrackValidator {

    override fun validate(trackUri: Uri, minDurationMs: Long): TrackDataValidationResult {

        when {

            trackUri.isNetworkUri() -> return TrackDataValidationResult.NETWORK_URL

            trackUri.isFileUri() -> {
                // requireNotNull throws IllegalArgumentException when a file URI has no path; this
                // call is outside the try below.
                val path = requireNotNull(trackUri.path)

                if (SupportedMediaResourceType.fromFileName(path) != SupportedMediaResourceType.AUDIO)
                    return TrackDataValidationResult.UNSUPPORTED_FORMAT

                // These two exception types from the probe are logged and mapped to BROKEN_FILE
                // instead of propagating.
                val durationMs = try {
                    audioDurationExtractor.getDurationMillis(path)
                }
                catch (ex: IOException) {
                    Log.w(TAG, ex)
                    return TrackDataValidationResult.BROKEN_FILE
                }
                catch (ex: IllegalArgumentException) {
                    Log.w(TAG, ex)
                    return TrackDataValidationResult.BROKEN_FILE
                }

                // A duration equal to the minimum passes: with a 3000 ms minimum, a 3000 ms track
                // is accepted.
                if (durationMs < minDurationMs)
                    return TrackDataValidationResult.MIN_DURATION

                // if track is wav, it has to have a PCM format
                val ext = File(path).extension.lowercase(Locale.ENGLISH)
                // The extension is lowercased first, so a file ending in .WAV is checked too.
                if (ext == "wav") {
                    // Any failure while opening or parsing yields null, and a null header fails
                    // the check below, so an unreadable WAV gives UNSUPPORTED_FORMAT rather than
                    // BROKEN_FILE.
                    val wavHeader = runCatching {
                        FileInputStream(File(path)).use { stream -> WavParser.parseHeader(stream) }
                    }.getOrNull()
                    if (wavHeader?.audioFormat != 1.toShort()) {
                        return TrackDataValidationResult.UNSUPPORTED_FORMAT
                    }
                }
            }

            else -> return TrackDataValidationResult.WRONG_PATH
        }

        return TrackDataValidationResult.ACCEPTABLE
    }

    private companion object {
        const val TAG = "TrackDataValidator"
    }
}

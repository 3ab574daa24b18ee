package app.media.util

import android.net.Uri
import com.fenriro.sdk.core.data.TrackDataValidationResult

/**
 * Validator to check if a track can be used.
 */
interface TrackValidator {
    /**
     * minDurationMs is inclusive: a track exactly that long passes.
     */
    fun validate(uri: Uri, minDurationMs: Long): TrackDataValidationResult
}

package vendor.sdk.modules.cameraui.providers.utils

import android.content.Context
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.selrevel.R
import java.util.concurrent.TimeUnit

/** The message telling why a track can't be used; null for an acceptable one. */
fun TrackDataValidationResult.toErrorMessage(context: Context): String? = when (this) {
    TrackDataValidationResult.ACCEPTABLE -> null
    TrackDataValidationResult.BROKEN_FILE -> context.getString(R.string.track_validation_error_broken)
    TrackDataValidationResult.MIN_DURATION -> context.getString(R.string.track_validation_error_min_duration)
    TrackDataValidationResult.NETWORK_URL -> context.getString(R.string.track_validation_error_network_uri)
    TrackDataValidationResult.UNSUPPORTED_FORMAT -> context.getString(R.string.track_validation_error_not_supported)
    TrackDataValidationResult.WRONG_PATH -> context.getString(R.string.track_validation_error_path)
}

/** A duration in milliseconds as minutes and seconds, e.g. 75000 as "1:15". */
fun formatDuration(durationMs: Long): String {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

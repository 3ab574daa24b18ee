package vendor.sdk.modules.cameraui.providers.utils

import java.util.concurrent.TimeUnit

/** A duration in milliseconds as minutes and seconds, e.g. 75000 as "1:15". */
fun formatDuration(durationMs: Long): String {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/*
 * Formats a duration as m:ss.t, or h:mm:ss.t when hours are non-zero, truncating to tenths.
 * Example: 3,723,456 ms gives 1:02:03.4; 65,432 ms gives 1:05.4.
 */
package app.timeline.timeformat

import app.media.util.DurationFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlainTimeFormatter : DurationFormatter {

    @Suppress("DefaultLocale")
    override fun format(durationMs: Long, locale: Locale): String {

        // Hours wrap modulo 24, so 25 hours shows as 1.
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        // Keeps only the tenths digit; 999 ms becomes 9, never rounded up.
        val milliseconds = (durationMs % 1000) / 100

        return if (hours != 0L) {
            String.format(
                "%d:%02d:%02d.%d",
                hours,
                minutes,
                seconds,
                milliseconds
            )
        } else {
            String.format(
                "%d:%02d.%d",
                minutes,
                seconds,
                milliseconds
            )
        }
    }
}

/*
 * Formats a millisecond duration as m:ss, or as h:mm:ss when the hour count is nonzero, rounding
 * to the nearest second.
 */
package app.media.util

import java.util.Locale
import kotlin.math.ceil

class TimeFormatter : DurationFormatter {

    override fun format(millis: Long, locale: Locale): String {
        // Adds 500 so minutes and hours come from the rounded seconds: 59,500 ms gives 60 s, so
        // the minute count is 1.
        val seconds = (millis + 500) / 1000
        val minutes = seconds / 60
        // Hours wrap at 24: 25 hours gives 1500 minutes, 25 hours, then 1.
        val hours = minutes / 60 % 24
        val extraMilliseconds = millis % 1000
        val extraSeconds = millis / 1000f % 60f
        // Seconds round half up on their own: 59,500 ms gives 59.5, ceil gives 60, and % 60 gives
        // 0, so the output is 1:00.
        val extraSecondsRoundingHalfUp = if (extraMilliseconds >= 500) {
            ceil(extraSeconds)
        } else {
            extraSeconds
        }.toLong() % 60
        if (hours != 0L) {
            return String.format(
                locale,
                "%d:%02d:%02d",
                hours,
                minutes % 60,
                extraSecondsRoundingHalfUp
            )
        }
        return String.format(
            locale,
            "%d:%02d",
            minutes % 60,
            extraSecondsRoundingHalfUp
        )
    }

}

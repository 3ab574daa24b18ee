/*
 * Formats like m:ss.t or h:mm:ss.t but rounds to the nearest tenth, pushing a rounded-up tenth
 * through seconds, minutes and hours before formatting.
 */
package app.timeline.timeformat

import app.media.util.DurationFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class RoundedTimeFormatter : DurationFormatter {

    @Suppress("DefaultLocale")
    override fun format(durationMs: Long, locale: Locale): String {

        // Float division then roundToLong; 960 ms gives 9.6, rounded to 10.
        var milliseconds: Long = ((durationMs % 1000) / 100f).roundToLong()
        var splitIncrement = 0

        // A tenth rounded up to 10 carries over into seconds, minutes and hours.
        if (milliseconds == 10L) {
            milliseconds = 0
            splitIncrement = 1
        }

        // Example: 59,960 ms gives tenths 10, so seconds 59+1 = 60 wraps to 0 and carries,
        // producing 1:00.0.
        var seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60 + splitIncrement
        splitIncrement = 0

        if (seconds >= 60) {
            seconds %= 60
            splitIncrement = 1
        }

        var minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60 + splitIncrement
        // Resetting after each step keeps a carry from moving up more than one unit.
        splitIncrement = 0

        if (minutes == 60L) {
            minutes %= 60
            splitIncrement = 1
        }

        // Hours are reduced modulo 24 only after the carry is added.
        val hours = (TimeUnit.MILLISECONDS.toHours(durationMs) + splitIncrement) % 24

        return if (hours != 0L) {
            String.format("%d:%02d:%02d.%d", hours, minutes, seconds, milliseconds)
        } else {
            String.format("%d:%02d.%d", minutes, seconds, milliseconds)
        }
    }
}

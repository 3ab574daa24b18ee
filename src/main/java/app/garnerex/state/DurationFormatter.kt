/*
 * Renders a millisecond duration as mm:ss, or as hh:mm:ss when the hour part is nonzero.
 */
package app.garnerex.state

import java.util.Locale
import java.util.concurrent.TimeUnit

class DurationFormatter : app.media.util.DurationFormatter {

    override fun format(durationMs: Long, locale: Locale): String{
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        // For example, 65,000 ms gives 01:05, and 3,725,000 ms gives 01:02:05.
        if (hours != 0L) {
            return String.format(locale,"%02d:%02d:%02d",hours, minutes, sec)
        }
        return String.format(locale,"%02d:%02d", minutes, sec)
    }
}

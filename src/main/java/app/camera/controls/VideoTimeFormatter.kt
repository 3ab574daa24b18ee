/*
 * Formats a duration as minutes and seconds using string resources, counting whole seconds only.
 * Zero seconds or anything under a minute shows the seconds string, and a whole number of minutes
 * shows minutes only. Otherwise both are joined by a space. For example, 45000 ms shows 45
 * seconds, 120000 ms shows 2 minutes, and 90000 ms shows 1 minute and 30 seconds.
 */
package app.camera.controls

import android.content.Context
import app.media.util.DurationFormatter
import com.selrevel.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class VideoTimeFormatter(private val context: Context) : DurationFormatter {

    override fun format(durationMs: Long, locale: Locale): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        val minutes = seconds / 60
        val leftSeconds = seconds % 60

        val minutesString = context.getString(R.string.video_time_interval_formatter_minutes, minutes)
        val secondsString = context.getString(R.string.video_time_interval_formatter_seconds, leftSeconds)

        return when {
            seconds != 0L -> {
                when {
                    minutes == 0L -> {
                        secondsString
                    }
                    leftSeconds > 0L && minutes > 0L -> {
                        "$minutesString $secondsString"
                    }
                    else -> {
                        minutesString
                    }
                }
            }
            else -> secondsString
        }
    }
}

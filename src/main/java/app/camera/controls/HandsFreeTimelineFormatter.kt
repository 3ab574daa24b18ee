/*
 * Formats a duration as whole seconds plus tenths for the hands-free timeline. For example, 12345
 * ms passes 12 and 3 to the string resource.
 */
package app.camera.controls

import android.content.Context
import app.media.util.DurationFormatter
import com.selrevel.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class HandsFreeTimelineFormatter(private val context: Context) : DurationFormatter {
    override fun format(durationMs: Long, locale: Locale): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        val ms = durationMs % 1000
        return context.getString(R.string.hands_free_timeline_duration_formater, seconds, ms / 100)
    }
}

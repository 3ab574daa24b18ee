/*
 * Formats a timer duration as whole seconds through a string resource. Milliseconds are truncated,
 * so 2999 ms gives 2.
 */
package app.camera.controls

import android.content.Context
import app.media.util.DurationFormatter
import com.selrevel.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimerDurationFormatter(private val context: Context) : DurationFormatter {
    override fun format(durationMs: Long, locale: Locale): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        return context.getString(R.string.hands_free_timer_duration_formater,seconds)
    }
}

package app.media.util

import java.util.Locale

interface DurationFormatter {

    /**
     * Format duration in milliseconds for viewing on UI.
     * Format pattern is m:ss. If duration has hour or more, bigger format will be applied h:mm:ss.
     *
     * @param millis positive duration in milliseconds.
     * @param locale current locale.
     */
    fun format(millis: Long, locale: Locale = Locale.getDefault()): String
}

/*
 * Holds the day length in millis and the default time zone's raw offset, which ignores daylight
 * saving.
 */
package app.task

import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeConstants {
    val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    val TIMEZONE_OFFSET = TimeZone.getDefault().rawOffset
}

/*
 * Turns a timestamp string in the "yyyy-MM-dd'T'HH:mm:ssZ" form into an uppercase label for a chat
 * message. A message from today or yesterday gets the localized word plus the time. A message from
 * the current week gets the weekday and time, one from earlier in the year gets month, day and
 * time, and an older one gets a numeric date. The Context is used only to look up the "today" and
 * "yesterday" strings.
 */
package app.chat

import android.content.Context
import android.text.format.DateUtils
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object MessageDateFormatter {
    @JvmStatic
    fun formatTimestamp(date: String, context: Context): String {
        val dateToday = Date()
        val calendarToday = Calendar.getInstance()
        calendarToday.time = dateToday
        // The Z pattern expects a numeric offset such as +0000, and this formatter uses the
        // default locale. A string that does not match makes parse throw ParseException.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val realDate = dateFormatter.parse(date)
        val realDateCalendar = Calendar.getInstance()
        realDateCalendar.time = realDate
        // Despite its name, this holds the week-of-year of the message date, not of today.
        val currentWeekday = realDateCalendar[Calendar.WEEK_OF_YEAR]
        val calendarYesterday = Calendar.getInstance()
        calendarYesterday.time = dateToday
        // Going back one day rolls over the year boundary, so the year's first day gives the
        // previous year's last day. That is why the check below compares both YEAR and
        // DAY_OF_YEAR.
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1)

        //distance between dates in milliseconds
        val dateDifferent = dateToday.time - realDate.time
        val simpleDateFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
        val formattedString: String

        // DateUtils.isToday judges "today" in the device's current time zone.
        if (DateUtils.isToday(realDate.time)) {
            formattedString = context.getString(R.string.today) + " " + simpleDateFormat.format(dateFormatter.parse(date))
        } else if (!(calendarYesterday[Calendar.YEAR] == realDateCalendar[Calendar.YEAR] && calendarYesterday[Calendar.DAY_OF_YEAR] == realDateCalendar[Calendar.DAY_OF_YEAR])) {
            formattedString = if (calendarToday[Calendar.YEAR] == realDateCalendar[Calendar.YEAR]) {
                //in the same year
                if (calendarToday[Calendar.WEEK_OF_YEAR] == currentWeekday) {
                    SimpleDateFormat("EEE h:mm aa", Locale.getDefault()).format(dateFormatter.parse(date))
                } else {
                    SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault()).format(dateFormatter.parse(date))
                }
            } else {
                SimpleDateFormat("MM dd, yyyy", Locale.getDefault()).format(dateFormatter.parse(date))
            }
        } else {
            formattedString = context.getString(R.string.yesterday) + " " + simpleDateFormat.format(dateFormatter.parse(date))
        }
        // Kotlin's uppercase() is locale-invariant, so weekday, month and AM/PM text all come out
        // in capitals.
        return formattedString.uppercase()
    }
}

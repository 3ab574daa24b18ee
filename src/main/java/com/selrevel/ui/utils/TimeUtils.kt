/*
 * Turns millisecond durations and past moments into display text. The two elapsed formatters split
 * a millisecond count with TimeUnit into zero-padded clock fields. The two relative-time functions
 * take the gap between a past moment and the current clock and walk an ascending ladder of
 * thresholds from seconds up to years, using the first bucket the gap falls under. Each bucket
 * gives either a full localized resource string or a number followed by a short suffix resource.
 * timeAgoFromString first parses a text timestamp and then runs nearly the same ladder that
 * timeAgo runs on a Date, differing only in the lowest buckets, and both return an empty string
 * when anything throws.
 */
package com.selrevel.ui.utils

import android.content.Context
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

/**
 * Holds no fields, and a new SimpleDateFormat is built inside each parse call, so no formatter
 * object is shared between calls.
 */
object TimeUtils {

    /**
     * Hours are not wrapped, so spans of a day or more keep growing the first field. For example,
     * 90,061,000 ms is 25 h 1 min 1 s and gives 25:01:01. Minutes and seconds are truncated to
     * whole units and then taken modulo 60.
     */
    fun formatElapsedHms(elapsedMs: Long): String =
        String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(elapsedMs),
            TimeUnit.MILLISECONDS.toMinutes(elapsedMs) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(elapsedMs) % TimeUnit.MINUTES.toSeconds(1),
        )

    /**
     * Whole hours are dropped by the modulo, so 3,725,000 ms (62 min 5 s) gives 2:05. The minute
     * field is not padded, while seconds always get two digits.
     */
    fun formatElapsedMinSec(elapsedMs: Long): String =
        String.format(
            "%01d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(elapsedMs) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(elapsedMs) % TimeUnit.MINUTES.toSeconds(1),
        )

    enum class TimeWindow {
        TODAY,
        YESTERDAY,
        THIS_WEEK,
        THIS_MONTH,
    }



    /**
     * Returns "" when the string is null, cannot be parsed or anything else throws, so callers never see
     * an exception.
     */
    fun timeAgoFromString(
        dateString: String?,
        shortForm: Boolean,
        context: Context
    ): String {
        try {
            // The pattern needs a literal T between date and time and a numeric zone offset such
            // as +0000 right after the seconds. Text with fractional seconds or nothing after the
            // seconds fails to parse, and the catch below turns that into an empty string.
            val parsedDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(dateString)
            // Read once, so every bucket test and every Joda count measures against the same
            // instant.
            val todayDate = Date()

            // A null parse result also yields an empty string, matching the exception path.
            return if (parsedDate != null) {
                // This is milliseconds from the parsed moment to now. A timestamp in the future
                // makes it negative.
                val elapsed = todayDate.time - parsedDate.time

                // Branches are tested top to bottom and each upper bound is exclusive. A gap of
                // exactly 3,600,000 ms therefore skips the minutes branch and lands in the
                // an-hour-ago branch.
                when {
                    // Any negative gap from a future timestamp ends up here as well.
                    elapsed < 0 + TimeUnit.MINUTES.toSeconds(3) -> {
                        context.getString(R.string.just_now)
                    }

                    // The seconds count is truncated. For example, 42,900 ms gives 42.
                    elapsed < TimeUnit.MINUTES.toMillis(1) -> {
                        val amount =
                            TimeUnit.MILLISECONDS.toSeconds(elapsed)
                                .toString()
                        // The singular resource is chosen only when the truncated count is exactly
                        // 1. The short form uses the same suffix for one second and for many.
                        if (amount == "1") {
                            val secondStr = context.getString(R.string.second_ago, amount)
                            if (!shortForm) {
                                secondStr
                            } else {
                                "$amount ${
                                    context.getString(R.string.seconds_ago_short)
                                }"
                            }
                        } else {
                            val secondsStr = context.getString(R.string.seconds_ago, amount)
                            if (!shortForm) {
                                secondsStr
                            } else {
                                "$amount ${
                                    context.getString(R.string.seconds_ago_short)
                                }"
                            }
                        }
                    }

                    // This covers 60,000 to 119,999 ms, so the whole-minute count shown in the
                    // short form is always 1.
                    elapsed < TimeUnit.MINUTES.toMillis(2) ->
                        if (!shortForm) context.getString(R.string.a_minute_ago) else "${
                            TimeUnit.MILLISECONDS.toMinutes(
                                elapsed,
                            )
                        } ${
                            context.getString(R.string.a_minute_ago_short)
                        }"

                    // This covers 2 to 59 whole minutes. For example, 754,000 ms truncates to 12.
                    elapsed < TimeUnit.HOURS.toMillis(1) -> {
                        val amount = TimeUnit.MILLISECONDS.toMinutes(elapsed).toString()
                        val minutesStr = context.getString(R.string.minutes_ago, amount)
                        if (!shortForm) {
                            minutesStr
                        } else {
                            "$amount ${context.getString(R.string.minutes_ago_short)}"
                        }
                    }

                    // This covers one to just under two hours, so the short-form count is always
                    // 1.
                    elapsed < TimeUnit.HOURS.toMillis(2) ->
                        if (!shortForm) context.getString(R.string.an_hour_ago) else "${
                            TimeUnit.MILLISECONDS.toHours(
                                elapsed,
                            )
                        } ${
                            context.getString(R.string.an_hour_ago_short)
                        }"

                    // Hours are truncated. For example, 30,000,000 ms gives 8.
                    elapsed < TimeUnit.DAYS.toMillis(1) -> {
                        val amount = TimeUnit.MILLISECONDS.toHours(elapsed).toString()
                        val hoursStr = context.getString(R.string.hours_ago, amount)
                        if (!shortForm) {
                            hoursStr
                        } else {
                            "$amount ${context.getString(R.string.hours_ago_short)}"
                        }
                    }

                    // This covers 24 to just under 48 hours of elapsed time, so the short-form
                    // count is always 1. The bucket is not based on calendar days, so a moment 23
                    // hours ago still falls in the hours branch.
                    elapsed < TimeUnit.DAYS.toMillis(2) ->
                        if (!shortForm) context.getString(R.string.yesterday) else "${
                            TimeUnit.MILLISECONDS.toDays(
                                elapsed,
                            )
                        } ${
                            context.getString(R.string.yesterday_short)
                        }"

                    // Days are truncated, giving 2 to 6.
                    elapsed < TimeUnit.DAYS.toMillis(7) -> {
                        val amount = TimeUnit.MILLISECONDS.toDays(elapsed).toString()
                        val daysStr = context.getString(R.string.days_ago, amount)
                        if (!shortForm) {
                            daysStr
                        } else {
                            "$amount ${context.getString(R.string.days_ago_short)}"
                        }
                    }

                    // From here on, counts come from Joda-Time between two DateTime values built
                    // in the default time zone, not from TimeUnit division. The bucket edges stay
                    // fixed multiples of 24 hours. The full form shows no number. For example, a
                    // 10-day gap gives 1 week.
                    elapsed < TimeUnit.DAYS.toMillis(14) -> {
                        val amount = Weeks.weeksBetween(
                            DateTime(parsedDate.time),
                            DateTime(todayDate.time),
                        ).weeks.toString()
                        if (!shortForm) {
                            context.getString(R.string.last_week)
                        } else {
                            "$amount ${context.getString(R.string.last_week_short)}"
                        }
                    }

                    // weeksBetween counts whole weeks. For example, 20 days gives 2 and 29 days
                    // gives 4.
                    elapsed < TimeUnit.DAYS.toMillis(30) -> {
                        val amount = Weeks.weeksBetween(
                            DateTime(parsedDate.time),
                            DateTime(todayDate.time),
                        ).weeks.toString()
                        if (!shortForm) context.getString(
                            R.string.weeks_ago,
                            amount,
                        ) else "$amount ${
                            context.getString(R.string.weeks_ago_short)
                        }"
                    }

                    // The count is in calendar months, which vary in length, while the bucket edge
                    // is 60 days of 24 hours each. The full form shows no number.
                    elapsed < TimeUnit.DAYS.toMillis(60) ->
                        if (!shortForm) context.getString(R.string.last_month) else "${
                            Months.monthsBetween(
                                DateTime(parsedDate.time),
                                DateTime(todayDate.time),
                            ).months
                        } ${
                            context.getString(R.string.last_month_short)
                        }"

                    // A 200-day gap gives 6, because six calendar months span at most 184 days and
                    // seven span at least 212.
                    elapsed < TimeUnit.DAYS.toMillis(365) -> {
                        val amount = Months.monthsBetween(
                            DateTime(parsedDate.time),
                            DateTime(todayDate.time),
                        ).months.toString()
                        if (!shortForm) {
                            context.getString(R.string.months_ago, amount)
                        } else {
                            "$amount ${context.getString(R.string.months_ago_short)}"
                        }
                    }

                    // The count is in whole calendar years between the two instants. The full form
                    // shows no number.
                    elapsed < TimeUnit.DAYS.toMillis(730) ->
                        if (!shortForm) context.getString(R.string.last_year) else "${
                            Years.yearsBetween(
                                DateTime(parsedDate.time),
                                DateTime(todayDate.time),
                            ).years
                        } ${
                            context.getString(R.string.last_year_short)
                        }"

                    else -> {
                        // yearsBetween truncates, so 1,000 days gives 2.
                        val amount = Years.yearsBetween(
                            DateTime(parsedDate.time),
                            DateTime(todayDate.time),
                        ).years.toString()
                        if (!shortForm) {
                            context.getString(R.string.years_ago, amount)
                        } else {
                            "$amount ${context.getString(R.string.years_ago_short)}"
                        }
                    }
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            // The trace is printed, nothing is rethrown, and control falls through to the empty
            // result below.
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Runs the same thresholds and resources as timeAgoFromString but starts from a Date, so there
     * is no parsing step. The first bucket has a different bound. The seconds bucket has no
     * singular case.
     */
    fun timeAgo(inputTime: Date, shortForm: Boolean, context: Context): String {
        try {
            // Captured once, so all bucket tests and Joda counts share one notion of now.
            val today = Date()
            val elapsed = today.time - inputTime.time
            return when {
                // A Date in the future gives a negative gap and also lands here.
                elapsed < 0 + TimeUnit.MINUTES.toSeconds(30) -> {
                    context.getString(R.string.just_now)
                }

                // A count of 1 still goes through the plural seconds_ago resource.
                elapsed < TimeUnit.MINUTES.toMillis(1) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toSeconds(elapsed).toString()
                    if (!shortForm) {
                        context.getString(R.string.seconds_ago, amount)
                    } else {
                        "$amount ${context.getString(R.string.seconds_ago_short)}"
                    }
                }

                // This covers 60,000 to 119,999 ms, so the short-form count is always 1.
                elapsed < TimeUnit.MINUTES.toMillis(2) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toMinutes(elapsed).toString()
                    if (!shortForm) context.getString(R.string.a_minute_ago) else "$amount ${
                        context.getString(R.string.a_minute_ago_short)
                    }"
                }

                elapsed < TimeUnit.HOURS.toMillis(1) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toMinutes(elapsed).toString()
                    if (!shortForm) context.getString(
                        R.string.minutes_ago,
                        amount,
                    ) else "$amount ${context.getString(R.string.minutes_ago_short)}"
                }

                // This covers one to just under two hours, so the short-form count is always 1.
                elapsed < TimeUnit.HOURS.toMillis(2) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toHours(elapsed).toString()
                    if (!shortForm) context.getString(R.string.an_hour_ago) else "$amount ${
                        context.getString(R.string.an_hour_ago_short)
                    }"
                }

                elapsed < TimeUnit.DAYS.toMillis(1) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toHours(elapsed).toString()
                    if (!shortForm) context.getString(R.string.hours_ago, amount) else "$amount ${
                        context.getString(R.string.hours_ago_short)
                    }"
                }

                // Elapsed hours, not calendar days, decide this bucket, and the short-form count
                // is always 1.
                elapsed < TimeUnit.DAYS.toMillis(2) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toDays(elapsed).toString()
                    if (!shortForm) context.getString(R.string.yesterday) else "$amount ${
                        context.getString(R.string.yesterday_short)
                    }"
                }

                elapsed < TimeUnit.DAYS.toMillis(7) -> {
                    val amount =
                        TimeUnit.MILLISECONDS.toDays(elapsed).toString()
                    if (!shortForm) context.getString(R.string.days_ago, amount) else "$amount ${
                        context.getString(R.string.days_ago_short)
                    }"
                }

                // The week count comes from Joda-Time in the default time zone. The full form uses
                // last_week with no number.
                elapsed < TimeUnit.DAYS.toMillis(14) -> {
                    val amount = Weeks.weeksBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).weeks.toString()
                    if (!shortForm) context.getString(R.string.last_week) else "$amount ${
                        context.getString(R.string.last_week_short)
                    }"
                }

                elapsed < TimeUnit.DAYS.toMillis(30) -> {
                    val amount = Weeks.weeksBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).weeks.toString()
                    if (!shortForm) context.getString(R.string.weeks_ago, amount) else "$amount ${
                        context.getString(R.string.weeks_ago_short)
                    }"
                }

                // The 60-day edge is measured in fixed days, but the count is in calendar months.
                elapsed < TimeUnit.DAYS.toMillis(60) -> {
                    val amount = Months.monthsBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).months.toString()
                    if (!shortForm) context.getString(
                        R.string.last_month,
                    ) else "$amount ${context.getString(R.string.last_month_short)}"
                }

                elapsed < TimeUnit.DAYS.toMillis(365) -> {
                    val amount = Months.monthsBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).months.toString()
                    if (!shortForm) context.getString(R.string.months_ago, amount) else "$amount ${
                        context.getString(R.string.months_ago_short)
                    }"
                }

                // The count is in whole calendar years. The full form uses last_year with no
                // number.
                elapsed < TimeUnit.DAYS.toMillis(730) -> {
                    val amount = Years.yearsBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).years.toString()
                    if (!shortForm) context.getString(
                        R.string.last_year,
                    ) else "$amount ${context.getString(R.string.last_year_short)}"
                }

                else -> {
                    val amount = Years.yearsBetween(
                        DateTime(inputTime.time),
                        DateTime(today.time),
                    ).years.toString()
                    if (!shortForm) context.getString(R.string.years_ago, amount) else "$amount ${
                        context.getString(R.string.years_ago_short)
                    }"
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed after printing, and the function returns the empty
            // string.
            e.printStackTrace()
        }
        return ""
    }
}

/*
 * Turns raw numbers into display text. Millisecond durations become zero-padded
 * hours:minutes:seconds. Counts become locale-formatted text, which above a per-type threshold is
 * scaled and given a K or M suffix with at most one decimal digit. formatCompactCount is a
 * separate, locale-independent variant with fixed ranges.
 */
package com.selrevel.ui.utils

import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow

object NumericConversionUtils {

    /**
     * Values of 10 or more are returned unchanged, so 7 gives "07" and 123 gives "123".
     */
    fun padTwoDigits(time: Int): String {
        return if (time >= 10) time.toString() else "0$time"
    }

    fun formatDuration(durationMs: Long): String {
        // Integer division drops leftover milliseconds, so 61999 ms becomes 61 s.
        var totalSeconds = (durationMs / 1000).toInt()

        return when {
            totalSeconds >= 60 -> {
                val minutes = floor(totalSeconds / 60.0).toInt()
                when {
                    minutes >= 60 -> {
                        // For example, 3725000 ms is 3725 s, which gives 1 hour. The remaining 125
                        // s give minutes "02" and seconds "05", so the result is "01:02:05".
                        val hours = floor(totalSeconds / 3600.0).toInt()
                        totalSeconds -= hours * 60 * 60
                        val minutesStr = padTwoDigits(floor(totalSeconds / 60.0).toInt())
                        totalSeconds -= minutesStr.toInt() * 60
                        val secondsStr = padTwoDigits(totalSeconds)

                        "${padTwoDigits(hours)}:$minutesStr:$secondsStr"
                    }
                    else -> {
                        totalSeconds -= minutes * 60

                        "00:${padTwoDigits(minutes)}:${padTwoDigits(totalSeconds)}"
                    }
                }
            }
            else -> {
                "00:00:${padTwoDigits(totalSeconds)}"
            }
        }
    }

    fun formatCount(count: Long, formatTypes: FormatTypes): String {
        // kiloBase is the unit the count is scaled by; below threshold the count is shown in full
        var kiloBase = 1000
        var threshold = 1000
        var suffix = "K"
        when (formatTypes) {
            FormatTypes.PROFILE -> {
                kiloBase = 1000
                threshold = 10000
                suffix = "K"
            }
            FormatTypes.POST_VIDEOS_LIKES_LOVES -> {
                // Up to 999999 the count is scaled to thousands with K, and above that to millions
                // with M.
                if (count <= 999999) {
                    kiloBase = 1000
                    threshold = 1000
                    suffix = "K"
                } else {
                    kiloBase = 1000000
                    threshold = 1000000
                    suffix = "M"
                }
            }
            FormatTypes.POST_IMAGES -> {
                kiloBase = 1000000
                threshold = 1000000
                suffix = "M"
            }
            FormatTypes.POST_VIDEOS_VIEWS -> {
                kiloBase = 1000000
                threshold = 1000000
                suffix = "M"
            }
            // This type never abbreviates, so in an English locale 12345 becomes "12,345".
            FormatTypes.LOVES_YOU_HAVE -> return NumberFormat.getNumberInstance(Locale.getDefault())
                .format(count)
        }

        // For PROFILE, 9999 is still shown in full, while 12345 goes on to be scaled.
        if (count < threshold) return NumberFormat.getNumberInstance(Locale.getDefault())
            .format(count).toString()
        // exp is the integer logarithm of count to base kiloBase. For 12345 with base 1000 it is
        // 1, so the count is divided once, to 12.345.
        val exp = (ln(count.toDouble()) / ln(kiloBase.toDouble())).toInt()
        val formattedString =
            NumberFormat.getNumberInstance(Locale.getDefault())
                .format(count.toDouble() / kiloBase.toDouble().pow(exp.toDouble()))

        val decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator.toString()
        // The fraction is cut to one digit, not rounded: "12.345" gives "12.3K", and "10.05" gives
        // "10K" because its first fractional digit is 0.
        val beforeComma = formattedString.substringBefore(decimalSeparator)
        if (!formattedString.contains(decimalSeparator)) return "$beforeComma$suffix"
        val oneDigitAfterComma = formattedString.substringAfter(decimalSeparator).take(1)
        if (oneDigitAfterComma == "0") return "$beforeComma$suffix"
        return "$beforeComma$decimalSeparator$oneDigitAfterComma$suffix"
    }

    fun formatCompactCount(number: Int): String {
        // Each range truncates the float text by length: 12345 gives "12.3K", 123456 gives
        // "123.4K" and 1234567 gives "1.2M". 12345678 uses integer division and gives "12M". All
        // other values, including negatives, print in full.
        return when(number) {
            in 10000..99999-> (number.toFloat() / 1000).toString().take(4) + "K"
            in 100000..999999 -> (number.toFloat() / 1000).toString().take(5) + "K"
            in 1000000..9999999 -> (number.toFloat() / 1000000).toString().take(3) + "M"
            in 10000000..999999999 -> (number / 1000000).toString() + "M"
            else -> number.toString()
        }
    }



    /**
     * Each constant selects the threshold, scaling unit and suffix that formatCount uses.
     */
    enum class FormatTypes {
        POST_IMAGES, POST_VIDEOS_LIKES_LOVES, POST_VIDEOS_VIEWS, PROFILE, LOVES_YOU_HAVE
    }
}

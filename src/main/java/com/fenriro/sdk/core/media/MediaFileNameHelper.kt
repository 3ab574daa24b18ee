/*
 * Formats the current time as a file-name timestamp and recovers a Date from a Uri whose last
 * segment is such a timestamp plus an extension, falling back to the current time.
 */
package com.fenriro.sdk.core.media

import android.net.Uri
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode

private const val TAG = "MediaFileNameHelper"

class MediaFileNameHelper {

    /**
     * SimpleDateFormat is not thread-safe and this lazy is unsynchronized, so one helper instance
     * should stay on one thread.
     */
    private val dateFormatter by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss.SSS", Locale.US)
    }

    fun formatCurrentDate(): String = dateFormatter.format(Date())

    fun getDateFromUri(videoUri: Uri): Date {
        // Removes the extension taken from the whole Uri text, so a segment ending ".mp4" loses
        // that suffix; a null segment gives the current time.
        val dateString: String? =
            videoUri.lastPathSegment?.substringBefore(".${videoUri.toString().substringAfterLast('.', "")}")

        return try {
            val dateFromFileName = dateString?.let {
                dateFormatter.parse(it)
            }
            dateFromFileName ?: Date()
        } catch (parseException: ParseException) {
            Log.e(TAG, "Cannot extract date from $dateString")
            Date()
        } catch (numberFormatException: NumberFormatException) {
            Log.e(TAG, "Cannot extract date from $dateString")
            Date()
        }
    }
}

/*
 * Orders Uris by the date that the name helper extracts from them; a null Uri or a null date sorts
 * before any non-null date.
 */
package app.media.audio

import android.net.Uri
import com.fenriro.sdk.core.media.MediaFileNameHelper

class UriDateComparator(private val nameHelper: MediaFileNameHelper) : Comparator<Uri> {
    override fun compare(first: Uri?, second: Uri?): Int {
        val date1 = first?.let(nameHelper::getDateFromUri)
        val date2 = second?.let(nameHelper::getDateFromUri)

        return compareValues(date1, date2)
    }
}

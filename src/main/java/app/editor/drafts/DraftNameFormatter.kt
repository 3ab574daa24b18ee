package app.editor.drafts

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Simple draft name formatter by date.
 *
 * @property dateFormat simple date format object
 */
class DraftNameFormatter : DraftNameProvider {

    /**
     * The pattern uses the default locale as read when this formatter is created.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    override fun getDraftName(count: Int, timeMs: Long): String {
        return dateFormat.format(Date(timeMs)).let {
            // A count of 3 appends "(3)" right after the date with no space; 1 or less adds
            // nothing.
            if (count > 1) {
                "$it($count)"
            } else {
                it
            }
        }
    }
}

/*
 * Extends Date so that a timestamp can be read from and written to text shaped like
 * yyyy-MM-dd'T'HH:mm:ss followed by a zone offset. The class is marked WriteAsString, and toString
 * gives that text form.
 */
package ly.img.android.serializer._3.type

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@WriteAsString
class IMGLYJsonDate : Date() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Times within the same whole second count as equal, because the string form keeps whole
        // seconds only.
        return wholeSeconds(this.time) == wholeSeconds((other as Date).time)
    }

    override fun hashCode(): Int {
        return wholeSeconds(time).hashCode()
    }

    /**
     * floorDiv rounds toward negative infinity, so -1 ms maps to second -1, not second 0, and
     * times before the epoch still group by whole second.
     */
    private fun wholeSeconds(millis: Long): Long {
        return Math.floorDiv(millis, 1000L)
    }

    /**
     * Z is rewritten as +00:00 so the offset has a numeric form. If parse returns null, the
     * current time is kept.
     */
    fun parseRaw(value: String) {
        time = (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT).parse(
            value.replace(
                "Z",
                "+00:00"
            )
        )?.time ?: time)
    }

    override fun toString(): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT).format(this)
    }
}

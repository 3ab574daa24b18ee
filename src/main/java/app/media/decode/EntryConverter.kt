package app.media.decode

import java.util.Comparator

/**
 * sort FormatterInfo(s) by startSec -- from lowest to highest.
 */
class EntryConverter<T> : Comparator<T> {
    /**
     * Unchecked casts: comparing anything but FormatterInfo throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as FormatterInfo).startSec, (o2 as FormatterInfo).startSec)
}

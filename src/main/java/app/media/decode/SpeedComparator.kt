package app.media.decode

import app.timeline.SpeedTimedEffect
import java.util.Comparator

/**
 * sort SpeedTimedEffect(s) by startTime -- from lowest to highest.
 */
class SpeedComparator<T> : Comparator<T> {
    /**
     * Unchecked casts: comparing anything but SpeedTimedEffect throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as SpeedTimedEffect).startTime, (o2 as SpeedTimedEffect).startTime)
}

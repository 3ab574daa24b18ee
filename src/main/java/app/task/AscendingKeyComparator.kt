/*
 * Orders items ascending by the selected key, with null keys sorting first.
 */
package app.task

class AscendingKeyComparator<T> (private val keySelector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(keySelector(a), keySelector(b))
    }
}

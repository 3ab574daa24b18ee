/*
 * Sorts ascending by the selected key through compareValues, placing null keys before all others.
 */
package app.task

class AscendingKeyComparatorAlt<T>(
    private val keySelector: (T) -> Comparable<*>?
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(keySelector(a), keySelector(b))
    }
}

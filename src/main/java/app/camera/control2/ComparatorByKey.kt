/*
 * Sorts by the selected key in descending order, with null keys last.
 */
package app.camera.control2

class ComparatorByKey<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(selector(b), selector(a))
}

/*
 * Tells whether the entries at an old and a new position are the same item.
 */
package app.imaging.callback

interface ItemComparator {
    fun isSameItem(oldPos: Int, newPos: Int): Boolean
}

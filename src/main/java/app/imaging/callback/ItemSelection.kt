/*
 * Contract for counting and clearing selections and for reading selected positions and ids.
 */
package app.imaging.callback

interface ItemSelection {
    fun getCount(): Int
    fun clearSelection()
    fun getCheckedPositions(): Set<Int>
    fun getSelectedIds(): Set<Int>
}

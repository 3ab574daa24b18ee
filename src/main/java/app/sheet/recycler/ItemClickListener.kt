/*
 * Receives clicks on sheet rows together with their adapter position.
 */
package app.sheet.recycler

interface ItemClickListener {
    fun onItemClick(item: SheetItem, position: Int)
}

package app.effects.ui

/**
 * Steps forward or back through list positions from a given one.
 */
interface ListPositionProvider {
    /*
    * Find next or previous position
    * @param currentPos position to search from
    * */
    fun findPosition(currentPos: Int, forward: Boolean): Int

    fun getCount(): Int

    fun getIndices(): List<Int>
}

/*
 * An ItemTouchHelper callback that lets rows be reordered by a long-press horizontal drag, with
 * swiping disabled. Each drag is gated by the listener's canMove. Each accepted move is reported
 * as a pair of adapter positions, and the listener is told when a row starts and stops being
 * dragged.
 */
package app.editor.observers

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TrimmerReorderCallback(
    private val actionCallback: TrimmerActionListener
) : ItemTouchHelper.Callback() {

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun isLongPressDragEnabled(): Boolean = true

    /**
     * This is not reached in practice, because swiping is disabled and getMovementFlags grants no
     * swipe directions.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Do nothing
    }

    /**
     * canMove is read when ItemTouchHelper asks for flags, and false returns 0, which blocks the
     * drag. Only LEFT and RIGHT drag directions are granted.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int =
        if (actionCallback.canMove()) makeMovementFlags(
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        ) else 0

    override fun onMove(
        recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val sourcePosition: Int = source.absoluteAdapterPosition
        val targetPosition: Int = target.absoluteAdapterPosition
        // Moves between different view types, or onto the same position, are rejected. That way
        // onItemMoved only sees real position changes within one type.
        if (source.itemViewType != target.itemViewType || sourcePosition == targetPosition) {
            return false
        }
        // ItemTouchHelper treats true as the row having moved, so onItemMoved must reorder the
        // adapter's data and notify it.
        actionCallback.onItemMoved(sourcePosition, targetPosition)
        return true
    }

    /**
     * Scrolls by a fixed step while an item is dragged out of bounds
     */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int,
        totalSize: Int, msSinceStartScroll: Long
    ): Int = if (viewSizeOutOfBounds > 0) 10 else -10

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // If the row left the adapter during the drag, absoluteAdapterPosition can be NO_POSITION,
        // which is -1. It is passed on unchanged.
        actionCallback.setDragging(viewHolder.absoluteAdapterPosition, false)
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the start of a drag is signalled here. The end arrives through clearView once the
        // selected row is released.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            actionCallback.setDragging(viewHolder.absoluteAdapterPosition, true)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Implemented by the list's owner. onItemMoved gets the from and to adapter positions,
     * setDragging marks a row's drag state, and canMove enables or disables dragging.
     */
    interface TrimmerActionListener {
        fun onItemMoved(from: Int, to: Int)

        fun setDragging(position: Int, isDragging: Boolean)

        fun canMove(): Boolean
    }
}

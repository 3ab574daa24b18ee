/*
 * Gives grid cells in the first column a left margin and all others a right margin, using layout
 * position modulo spanCount. With spanCount 2, positions 0 and 2 get a left margin and positions 1
 * and 3 a right one.
 */
package app.music.library.observers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val margin: Int,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val i = parent.getChildLayoutPosition(view)
        if (i % spanCount == 0) {
            outRect.left = margin
        } else {
            outRect.right = margin
        }
    }
}

/*
 * Adds start padding, read once from a dimension resource, before the first item of a
 * RecyclerView.
 */
package app.autocut.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R

class StartSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val startSpacing = context.resources.getDimensionPixelSize(R.dimen.auto_cut_recycler_start_spacing)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only adapter position 0 gets left padding; every other item, including one with no
        // adapter position, keeps the offsets set by super.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = startSpacing
        }
    }
}

/*
 * Adds a top margin to stage rows at adapter position 3 and above and leaves the first three rows
 * flush; a view with no position (-1) gets no margin.
 */
package app.animation.love

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R

class StageItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 2) {
            outRect.top = parent.context.resources.getDimensionPixelOffset(R.dimen.user_stage_offset_top)
        }
    }
}

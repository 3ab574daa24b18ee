/*
 * Adds item spacing in a RecyclerView chosen by the view's tag string. Views tagged vertical or
 * squared get half the spacing on every side, so neighbours end up about one full space apart,
 * while horizontal views get only bottom spacing.
 */
package app.discover2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration (private val space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Integer division: a space of 15 gives 7, so adjacent squared items sit 14 apart.
     */
    private val halfSpace = space / 2

    override fun getItemOffsets(outRect: Rect,
                                view: View, recyclerView: RecyclerView,
                                state: RecyclerView.State) {
        // Views with any other tag or none leave outRect untouched.
        if ("vertical" == view.tag || "squared" == view.tag) {
            outRect.top = halfSpace
            outRect.bottom = halfSpace
            outRect.left = halfSpace
            outRect.right = halfSpace
        } else if ("horizontal" == view.tag) {
            // Zeroing first clears any side offsets before setting the bottom.
            outRect.set(0, 0, 0, 0)
            outRect.bottom = halfSpace
        }

    }
}

/*
 * Sets spacing for music library home rows and draws a horizontal divider over some of them,
 * choosing by the adapter's view types. getItemOffsets gives two-column cells (types 22 and 33) a
 * left or right sideMargin by column, and gives types 12 and 13 top space. onDrawOver paints the
 * divider drawable into that space for each attached row of those types. The drawable and both
 * margins are read once from resources when the decoration is built.
 */
package app.music.library.observers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selrevel.R

class GridDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var divider: Drawable =
        context.resources.getDrawable(R.drawable.music_library_home_divider_drawable, context.theme)
    val sideMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.music_library_featured_recycler_margin)
    val dividerMargin: Int = context.resources.getDimensionPixelSize(R.dimen.music_library_featured_recycler_divider_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)

        val viewType = parent.adapter?.getItemViewType(adapterPosition) ?: -1

        // Collection (22) and genre (33) cells sit in two columns
        if (viewType == 22 || viewType == 33) {
            val positionForType = adapterPosition % 2
            val firstForType = parent.adapter?.let { adapter ->
                (0..<adapter.itemCount).firstOrNull { position ->
                    adapter.getItemViewType(position) == viewType
                }
            } ?: -1

            // Parity is taken relative to the first item of the same type, so the first cell of a
            // run always gets the left margin. For example, if the first genre cell sits at
            // position 5, positions 5, 7 and 9 get a left sideMargin and positions 6 and 8 get a
            // right one.
            if (positionForType == firstForType % 2) {
                outRect.left = sideMargin
            } else {
                outRect.right = sideMargin
            }
        }

        // Rows of types 12 and 13 get a divider drawn above them
        if (viewType == 12 || viewType == 13) {
            // Reserves dividerMargin above the row for the divider that onDrawOver paints.
            outRect.top = dividerMargin
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        c.save()
        val childCount = parent.childCount

        for (i in 0 until  childCount) {
            val position = parent.getChildAdapterPosition(parent.getChildAt(i))
            // Skips children that have no adapter position, such as views being removed.
            if (position == RecyclerView.NO_POSITION) continue
            val viewType = parent.adapter?.getItemViewType(position) ?: -1
            if (viewType == 12 || viewType == 13) {
                // Assumes a StaggeredGridLayoutManager; any other layout manager makes this cast
                // throw ClassCastException.
                val view = (parent.layoutManager as StaggeredGridLayoutManager).findViewByPosition(position)
                view?.let {
                    val dividerTop = view.top
                    // The divider spans the full RecyclerView width, from the row's top edge down
                    // by the drawable's intrinsic height, and is drawn after the items so it sits
                    // over them.
                    val dividerBottom = dividerTop + divider.intrinsicHeight
                    val rightLimit = parent.width
                    divider.setBounds(0, dividerTop, rightLimit, dividerBottom)
                    divider.draw(c)
                }
            }
        }

        c.restore()
    }
}

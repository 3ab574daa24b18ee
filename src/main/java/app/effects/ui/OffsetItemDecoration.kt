/*
 * Insets every item by half of each Offset side, so neighbours add up to the full gap: 16 becomes
 * 8 per item and 16 between items.
 */
package app.effects.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OffsetItemDecoration(private val offset: Offset) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = offset.left / 2
        outRect.top = offset.top / 2
        outRect.right = offset.right / 2
        outRect.bottom = offset.bottom / 2
    }
}

/*
 * On each emission, appends one section per category to the fragment's listLayout, in the view
 * model's category order. Each category's items are looked up by its idItem; a found list gets a
 * bold header of image text and name, then a horizontal staggered grid of InterestsAdapter labels.
 * The fragment serves as the adapters' InterestCallback, and presetedIterests supplies the earlier
 * selection. Views are never removed here, so a second emission adds a second set of sections.
 */
package app.ixnenor.interests

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.feature.common.data.remote.model.RoomUserItem
import com.selrevel.R
import com.selrevel.refactor.ixnenor.interests.SelectedFragment
import kotlin.jvm.internal.Ref

class InterestsObserver (
    val fragment : SelectedFragment,
    val presetedIterests : Ref.ObjectRef<*>,
) : Observer<Any?> {
    override
    fun onChanged(o: Any?) {
        // A null value or any type other than this map throws here.
        val x = o as LinkedHashMap<Int, ArrayList<RoomUserItem>>
        for (category in fragment.viewModel.categories) {
            val items = x[category.idItem]
            if (items != null) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 15, 0, 15)
                val header = TextView(fragment.requireContext())
                header.setLayoutParams(layoutParams)
                header.text = "${category.imageItem} ${category.nameItem}"
                header.setTextColor(fragment.resources.getColor(R.color.color_black))
                header.textSize = 18f
                header.setTypeface(null, Typeface.BOLD)
                fragment.binding.listLayout.addView(header)
                val recyclerView = RecyclerView(fragment.requireContext())
                // With horizontal orientation the span count is the number of rows: 12 categories
                // give 3 rows per grid, 10 give 2.
                val layoutManager = StaggeredGridLayoutManager(
                    if (fragment.viewModel.categories.size > 10) 3 else 2,
                    StaggeredGridLayoutManager.HORIZONTAL
                ).apply {
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter =
                    InterestsAdapter(items, presetedIterests.element as ArrayList<RoomUserItem>, fragment)
                fragment.binding.listLayout.addView(recyclerView)
            }
        }
    }
}

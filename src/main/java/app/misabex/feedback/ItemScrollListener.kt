/*
 * Adjusts an item's fade paddings as its description scrolls. Only two cases act: scrolling
 * downward while collapsed, and returning to the top.
 */
package app.misabex.feedback

import android.view.View
import androidx.core.widget.NestedScrollView
import com.selrevel.R
import com.selrevel.refactor.misabex.item.MisabexItemFragment

class ItemScrollListener(private val itemFragment: MisabexItemFragment) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        val scrollView = view as NestedScrollView

        // The double negation reduces to a collapsed description; scrolling down then sets both
        // paddings from the fade dimensions.
        if (scrollY > oldY && !itemFragment.binding.descriptionGroup.collapsed.not()) {
            itemFragment.apply {
                updateBottomPadding(
                    scaleBottomPadding = resources.getDimension(R.dimen.fade_top_height_dimen),
                    bottomPadding = resources.getDimension(R.dimen.fade_bottom_height_dimen)
                )
            }
        }

        // Back at the top, a collapsed description keeps only the bottom padding, while an
        // expanded one clears every fade edge.
        if (scrollY == 0) {
            itemFragment.apply {
                if (!itemFragment.binding.descriptionGroup.collapsed.not()) {
                    updateBottomPadding(
                        scaleBottomPadding = 0f,
                        bottomPadding = resources.getDimension(R.dimen.fade_bottom_height_dimen)
                    )
                } else {
                    binding.fadeContainer.setFadeSizes(0, 0, 0, 0)
                }
            }
        }
    }
}

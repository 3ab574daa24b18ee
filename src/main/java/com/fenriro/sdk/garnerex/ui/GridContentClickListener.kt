/*
 * Function object for view clicks that hands the captured item's value to the grid adapter's
 * onItemClick.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.View
import com.fenriro.sdk.garnerex.domain.items.CategoryItem

internal class GridContentClickListener(private val adapter: GridContentCategoryAdapter,
                                        private val item: CategoryItem) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(item.value)
    }
}

/*
 * Click handler that ignores the clicked view and passes the stored item's value to the adapter's
 * onTagClick.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.View
import com.fenriro.sdk.garnerex.domain.items.CategoryItem

internal class TagClickListener(private val adapter: ContentCategoryValueAdapter,
                                private val item: CategoryItem) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onTagClick(item.value)
    }
}

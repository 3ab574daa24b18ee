/*
 * Click callback tying one category item to its adapter: any click forwards that item's value to
 * onItemClick.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.View
import com.fenriro.sdk.garnerex.domain.items.CategoryItem

internal class PlaylistItemClickListener(private val adapter: ContentItemAdapter,
                                         private val item: CategoryItem) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(item.value)
    }
}

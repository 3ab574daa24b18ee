/*
 * Click handler object that ignores the view and forwards every click to the adapter as a click on
 * its fixed category.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.View
import com.fenriro.sdk.garnerex.domain.AudioContentCategory

internal class SoundstripeCategoryClick(
    private val adapter: CategoriesAdapter,
    private val category: AudioContentCategory,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onCategoryClick(category)
    }
}

package app.misabex.source

import androidx.recyclerview.widget.RecyclerView
import r.u.f0_2

/**
 * Supplies the layout manager for the list and the loading-state value.
 */
interface MisabexSource {

    fun getLayoutManager(): RecyclerView.LayoutManager

    fun getLoadingState(): f0_2<Boolean>
}

package com.selrevel.ui.usercamps

import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page of camps once the list can scroll no further down. */
class UserCampsScrollListener(private val fragment: UserCampsTabFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            fragment.viewModel.getCamps(false, fragment.tabsUiModel.userId)
        }
    }
}

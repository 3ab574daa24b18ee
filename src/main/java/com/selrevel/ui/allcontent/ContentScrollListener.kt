package com.selrevel.ui.allcontent

import androidx.recyclerview.widget.RecyclerView

/** Asks for the tab's next page once its grid can scroll no further down. */
class ContentScrollListener(private val fragment: AllContentTabFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            fragment.allContentViewModel.getAllContent(
                fragment.tabsUiModel.userId,
                reset = false,
                isFan = fragment.tabsUiModel.isExclusive(),
                pageSize = AllContentTabFragment.PAGE_SIZE
            )
        }
    }
}

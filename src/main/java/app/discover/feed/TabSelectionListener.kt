package app.discover.feed

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: DiscoverHomeContentFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Runs only when tab.position is above 0. tab.position is stored as pageCount, and pageCount - 1 goes to
        // onCategorySelected (for example, 3 selects 2). A refresh follows.
        if (tab.position > 0) {
            fragment.discoverViewModel.pageCount = tab.position
            val model = fragment.discoverViewModel
            val page = fragment.discoverViewModel.pageCount - 1
            model.onCategorySelected?.invoke(page)
            model.onRefresh?.invoke()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}

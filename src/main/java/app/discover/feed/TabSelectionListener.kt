package app.discover.feed

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: DiscoverHomeContentFragment) :
    TabLayout.d {

    override fun a(tab: TabLayout.g) {
        // Runs only when tab.d is above 0. tab.d is stored as pageCount, and pageCount - 1 goes to
        // onCategorySelected (for example, 3 selects 2). A refresh follows.
        if (tab.d > 0) {
            fragment.getDiscoverViewModel().pageCount = tab.d
            val model = fragment.getDiscoverViewModel()
            val page = fragment.getDiscoverViewModel().pageCount - 1
            model.onCategorySelected?.invoke(page)
            model.onRefresh?.invoke()
        }
    }

    override fun b(tab: TabLayout.g) {
    }

    override fun c(tab: TabLayout.g) {

    }
}

/*
 * Reacts to tab selection on the discover screen by storing the selected position as the view
 * model's page count. Tab 0 closes the search panel, shows the refresh layout and takes focus off
 * the search input; any other tab moves the pager to the matching page.
 */
package app.discover.feed

import android.view.View
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment
import com.google.android.material.tabs.TabLayout

class DiscoverTabSelectedListener(val fragment: DiscoverFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.pageCount = tab.position

        if (tab.position == 0) {
            fragment.binding.panelSearching.visibility = View.GONE
            fragment.binding.refresh.visibility = View.VISIBLE
            fragment.binding.searchInput.clearFocus()
        } else {
            // The tab position is used as the page index, so tab and pager order must match.
            fragment.binding.pager.setCurrentItem(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

}

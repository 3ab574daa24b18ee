/*
 * Keeps the view model's selected index and the feed pager in step with the chosen tab, and marks
 * selection of the first tab in LiveData; reselection and unselection are ignored.
 */
package app.discover.feed

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment
import com.google.android.material.tabs.TabLayout

class TabSelectionListener2(val fragment: DiscoverTabContentFragment): TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        fragment.viewModel.selectedIndex = position
        fragment.binding.feedPager.currentItem = position

        if(tab.position==0){
            fragment.viewModel.firstTabSelectedLiveData.value = true
        }
    }
}

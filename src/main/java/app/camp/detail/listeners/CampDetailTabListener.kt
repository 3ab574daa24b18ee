/*
 * Keeps the view pager in step with the tab bar by moving binding.pager to the selected tab's
 * position. It then requires the fragment's campViewModel to be non-null, throwing otherwise.
 * Unselect and reselect do nothing.
 */
package app.camp.detail.listeners

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.google.android.material.tabs.TabLayout
import java.util.Objects
import app.databinding.MainBinding

class CampDetailTabListener(private val binding: MainBinding, private val fragment: CampDetailFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
        Objects.requireNonNull(fragment.campViewModel)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) { }

    override fun onTabReselected(tab: TabLayout.Tab) { }
}

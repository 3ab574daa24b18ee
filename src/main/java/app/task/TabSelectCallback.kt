package app.task

import com.google.android.material.tabs.TabLayout

/**
 * Only onTabSelected reports, passing the tab's position to selectCallback; the other two do nothing.
 */
class TabSelectCallback(
    private val selectCallback: (Int) -> Unit
): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabSelected(tab: TabLayout.Tab) = selectCallback(tab.position)
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
}

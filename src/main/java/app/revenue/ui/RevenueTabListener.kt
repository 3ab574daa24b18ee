/*
 * Turns a tab selection into a category filter on the view model and then asks it for revenue
 * details with 0L.
 */
package app.revenue.ui

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity
import com.google.android.material.tabs.TabLayout

class RevenueTabListener(private val activity: RevenueDetailsActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 0 clears the filter with an empty string; any position past 2 keeps the previous
        // category but still triggers the reload below.
        when (tab.position) {
            0 -> {
                activity.viewModel.category.value = ""
            }
            1 -> {
                activity.viewModel.category.value = "love"
            }
            2 -> {
                activity.viewModel.category.value = "subscription"
            }
        }
        activity.viewModel.getRevenueDetails(0L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}


    override fun onTabReselected(tab: TabLayout.Tab) {}
}

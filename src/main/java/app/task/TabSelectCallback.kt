package app.task

import com.google.android.material.tabs.TabLayout

/**
 * Only a() reports, passing tab.d to selectCallback; b() and c() do nothing.
 */
class TabSelectCallback(
    private val selectCallback: (Int) -> Unit
): TabLayout.d {
    override fun c(tab: TabLayout.g_2) = Unit
    override fun a(tab: TabLayout.g_2) = selectCallback(tab.d)
    override fun b(tab: TabLayout.g_2) = Unit
}

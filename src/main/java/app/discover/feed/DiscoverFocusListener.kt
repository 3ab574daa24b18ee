/*
 * Switches the discover screen between browsing and searching as the watched view gains or loses
 * focus. Gaining focus selects the second tab, marks search as expanded and shows the search panel
 * in place of the refresh layout; losing focus swaps the two back.
 */
package app.discover.feed

import android.view.View
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment
import com.google.android.material.tabs.TabLayout

class DiscoverFocusListener(val fragment: DiscoverFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val t = fragment.binding.tabs.getTabAt(1) as TabLayout.Tab
            t.select()
            fragment.isSearchExpanded = true
            fragment.binding.panelSearching.visibility = View.VISIBLE
            fragment.binding.refresh.visibility = View.GONE
        } else {
            fragment.binding.panelSearching.visibility = View.GONE
            fragment.binding.refresh.visibility = View.VISIBLE
        }
    }
}

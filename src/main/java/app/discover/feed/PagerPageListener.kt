/*
 * Forwards page selection to the base ViewPager2 callback, adding nothing.
 */
package app.discover.feed

import androidx.viewpager2.widget.ViewPager2

class PagerPageListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}

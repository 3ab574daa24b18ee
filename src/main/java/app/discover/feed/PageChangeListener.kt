/*
 * Page callback that only defers to ViewPager2's default onPageSelected.
 */
package app.discover.feed

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener : ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }

}

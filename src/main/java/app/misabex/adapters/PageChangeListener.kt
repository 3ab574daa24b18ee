package app.misabex.adapters

import androidx.viewpager2.widget.ViewPager2

/**
 *
 * Page Change listener which will trigger the
 * onPageSelected function if current page was changed.
 *
 */
class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    /**
     * This only calls the base implementation; selecting a page has no extra effect.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}

package app.discover2

import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 page-change callback that overrides nothing, keeping the base class's empty handlers.
 */
class DiscoverPageCallback: ViewPager2.OnPageChangeCallback() {
}

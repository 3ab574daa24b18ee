/*
 * Advances the slider activity's pager by one page each time it runs, wrapping to the first page.
 * It also records the new index on the activity.
 */
package app.slider.ui;

import androidx.viewpager.widget.ViewPager;

import com.selrevel.refactor.slider.SliderActivity;

import app.databinding.PagerBinding2;

public final class SliderAutoAdvanceTask implements Runnable {

    public final SliderActivity slider;

    public SliderAutoAdvanceTask(SliderActivity slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        PagerBinding2 pagerBinding2 = this.slider.binding;
        ViewPager viewPager = pagerBinding2.viewPager;
        PagerBinding2 pagerBinding22 = this.slider.binding;
        // Moves to the next page and wraps around after the sixteenth
        int currentItem = (pagerBinding22.viewPager.getCurrentItem() + 1) % 16;
        // From item 15, the index becomes 16 % 16 = 0, so the pager returns to the first page.
        viewPager.setCurrentItem(currentItem);
        // Stores the same index on the activity so its page state matches the pager's.
        this.slider.setCurrentPage(currentItem);
    }
}

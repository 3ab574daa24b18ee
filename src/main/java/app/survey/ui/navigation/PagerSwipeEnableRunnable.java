/*
 * Runnable that calls z(true) on the held pager every time it runs, with no conditions or null
 * checks.
 */
package app.survey.ui.navigation;

import com.instabug.library.ui.custom.InstabugViewPager;

public class PagerSwipeEnableRunnable implements Runnable {

    public final InstabugViewPager pager;

    public PagerSwipeEnableRunnable(InstabugViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.z(true);
    }
}

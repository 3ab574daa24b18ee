/*
 * Runnable that calls y(true) or z(true) on the pager depending on layout direction, and does
 * nothing until the fragment has both c_3 and a context.
 */
package app.survey.ui.navigation;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;

import app.media2.CoreUtils;

public class NetworkSwipeRunnable implements Runnable {
    public final com.instabug.survey.ui.survey.l fragment;
    public final InstabugViewPager pager;

    public NetworkSwipeRunnable(com.instabug.survey.ui.survey.l fragment, InstabugViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        if (fragment.c_3 != null && fragment.getContext() != null) {
            if (CoreUtils.isRtl(fragment.getContext())) {
                pager.y(true);
            } else {
                // In left-to-right layouts z(true) is called only when entry g of c_3.e has a
                // non-empty e; g must be a valid index, or get throws.
                if (fragment.c_3.e.get(fragment.g).e != null
                        && !TextUtils.isEmpty(fragment.c_3.e.get(fragment.g).e))
                    pager.z(true);
            }
        }
    }
}

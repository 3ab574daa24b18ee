/*
 * Runnable that calls y(true) on the pager in left-to-right layouts and, in right-to-left layouts,
 * calls z(true) only under a condition; it does nothing without c_3, a context or a pager.
 */
package app.survey.ui.navigation;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;

import app.media2.CoreUtils;

public class TextAnswerSwipeRunnable implements Runnable {
    public final com.instabug.survey.ui.survey.l fragment;
    public final InstabugViewPager pager;

    public TextAnswerSwipeRunnable(com.instabug.survey.ui.survey.l fragment, InstabugViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        if (fragment.c_3 != null && fragment.getContext() != null && pager != null) {
            if (CoreUtils.isRtl(fragment.getContext())) {
                // Entry g of c_3.e must exist, and its e must be non-empty for z(true) to be
                // called.
                if (fragment.c_3.e.get(fragment.g).e != null
                        && !TextUtils.isEmpty(fragment.c_3.e.get(fragment.g).e))
                    pager.z(true);
            } else {
                pager.y(true);
            }
        }
    }
}

// Stand-in for BannerViewPager's utilities (com.zhpan.bannerview, not served).
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public final class BannerUtils {
    private BannerUtils() {}

    /** Index into the data for an adapter position of a looping pager. */
    public static int getRealPosition(int position, int pageSize) {
        return pageSize == 0 ? 0 : (position + pageSize) % pageSize;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

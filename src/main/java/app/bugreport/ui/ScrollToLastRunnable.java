/*
 * Reports the on-screen center of the list's last item to fragment.o as fractions of the display's
 * width and height. The work happens only when the list, its layout manager, the item's view and
 * the activity are all available.
 */
package app.bugreport.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.instabug.bug.view.reporting.x_2;

import app.media2.CoreUtils;

public class ScrollToLastRunnable implements Runnable {

    public final x_2 fragment;

    public ScrollToLastRunnable(x_2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        if (fragment.g != null && fragment.g.getLayoutManager() != null) {
            // The last item is the adapter's count minus one; if that item isn't laid out, the
            // method returns without reporting anything.
            View view = fragment.g.getLayoutManager().findViewByPosition(fragment.n_3.getItemCount() - 1);
            if (view == null || fragment.getActivity_2() == null) {
                return;
            }
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            DisplayMetrics displayMetrics = CoreUtils.getRealDisplayMetrics(fragment.getActivity_2());
            // Example: a visible rect from left 100 to right 300 gives a center x of 200, and on a
            // 1080 pixel wide display that becomes 200 / 1080, about 0.185.
            float ItmCenterX = (rect.right + rect.left) / 2f;
            float ItmCenterY = (rect.top + rect.bottom) / 2f;
            fragment.o.s1(ItmCenterX / displayMetrics.widthPixels, ItmCenterY / displayMetrics.heightPixels);
        }
    }
}

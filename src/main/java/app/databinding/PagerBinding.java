/*
 * Abstract data-binding holder whose only stored view is a ViewPager2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ViewPager2 viewPager;

    public PagerBinding(Object obj, View view, int i, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.viewPager = viewPager2;
    }
}

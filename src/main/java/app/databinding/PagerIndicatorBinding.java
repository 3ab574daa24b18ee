/*
 * Abstract data-binding holder that keeps a ViewPager2, a RecyclerView and a CircleIndicator3 page
 * indicator as public fields, exactly as they are passed in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public final CircleIndicator3 indicator;

    public PagerIndicatorBinding(Object obj, View view, int i, ViewPager2 viewPager2, RecyclerView recyclerView, CircleIndicator3 circleIndicator3) {
        super(obj, view, i);
        this.viewPager = viewPager2;
        this.recyclerView = recyclerView;
        this.indicator = circleIndicator3;
    }
}

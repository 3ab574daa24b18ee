/*
 * Abstract data-binding holder for a banner layout. Of its many view arguments, only one
 * ConstraintLayout is kept as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class BannerBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public BannerBinding(Object obj, View view, int i, BannerViewPager bannerViewPager, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView2, IndicatorView indicatorView, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, VeilRecyclerFrameView veilRecyclerFrameView, VeilRecyclerFrameView veilRecyclerFrameView2, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout6, ImageView imageView3) {
        super(obj, view, i);
        // contentLayout is the third ConstraintLayout argument, constraintLayout3, not the first.
        // The pager, indicator, image views, both veil views, the refresh layout and the other
        // ConstraintLayouts are not stored.
        this.contentLayout = constraintLayout3;
    }
}

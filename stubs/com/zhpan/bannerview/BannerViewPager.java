// Stand-in for zhpan's BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 that shows the pages
// of the tree's banner adapter (app.banner.BannerAdapter, the library's base adapter), loops and plays itself
// when asked, follows the host's lifecycle and moves an IndicatorView along.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import app.banner.BannerAdapter;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private IndicatorView indicatorView;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean playing;
    private int interval = 3000;
    private int indicatorStyle = -1;
    private int indicatorSlideMode = -1;
    private int indicatorGap = -1;
    private Integer indicatorNormalColor;
    private int indicatorCheckedColor;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && adapter != null) {
                    indicatorView.onPageSelected(BannerUtils.getRealPosition(position, adapter.getRealCount()));
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Ignored here, whereas the library's pager uses this as the time, in milliseconds, that a
     * page change takes to scroll.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        // Pads both sides of the inner pager, whereas the library keeps a gap of this many pixels
        // between neighbouring pages.
        viewPager.setPadding(pageMargin, 0, pageMargin, 0);
        return this;
    }

    /**
     * Ignored here, so neighbouring pages never peek in at the edges as the library's reveal width
     * makes them do.
     */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        return this;
    }

    /**
     * Ignored here, whereas the library uses it to keep the parent from intercepting a touch's
     * down event.
     */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    /** Attaches the adapter; data comes later through refreshData. */
    public void create() {
        if (adapter == null) throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        adapter.infiniteLoop = canLoop;
        adapter.pageClickListener = onPageClickListener;
        viewPager.setAdapter(adapter);
        if (indicatorView != null) {
            if (indicatorStyle >= 0) indicatorView.setIndicatorStyle(indicatorStyle);
            if (indicatorSlideMode >= 0) indicatorView.setSlideMode(indicatorSlideMode);
            if (indicatorGap >= 0) indicatorView.setSliderGap(indicatorGap);
            if (indicatorNormalColor != null) indicatorView.setSliderColor(indicatorNormalColor, indicatorCheckedColor);
        }
    }

    public void create(List<T> data) {
        create();
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null || data == null) return;
        stopLoop();
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        int pageSize = adapter.getRealCount();
        if (indicatorView != null) {
            indicatorView.setPageSize(pageSize);
            indicatorView.onPageSelected(0);
        }
        if (canLoop && pageSize > 1) {
            int middle = adapter.getItemCount() / 2;
            viewPager.setCurrentItem(middle - BannerUtils.getRealPosition(middle, pageSize), false);
        }
        startLoop();
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : BannerUtils.getRealPosition(viewPager.getCurrentItem(), adapter.getRealCount());
    }

    public void startLoop() {
        if (!playing && autoPlay && adapter != null && adapter.getRealCount() > 1) {
            playing = true;
            handler.postDelayed(nextPage, interval);
        }
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}

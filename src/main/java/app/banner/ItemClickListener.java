package app.banner;

import com.zhpan.bannerview.utils.BannerUtils;
import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Click listener for items in banner viewpager
 */
public class ItemClickListener implements View.OnClickListener {

    public final BannerAdapter adapter;
    public final int position;

    public ItemClickListener(BannerAdapter adapter, int position) {
        super();

        this.adapter = adapter;
        // This is the raw adapter position, up to 999 when looping, not an index into data.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Forward the click to the adapter's page click listener with the real position
        BannerViewPager.OnPageClickListener listener = adapter.pageClickListener;

        // Clicks are ignored while no page click listener is set.
        if (listener != null) {
            listener.onPageClick(view, BannerUtils.getRealPosition(position, adapter.getRealCount()));
        }
    }

}

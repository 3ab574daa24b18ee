/*
 * Feeds a RecyclerView-based banner from a list. When looping is on and there is more than one
 * item it reports 1000 virtual items; otherwise it reports the real count. Every position the view
 * asks about is reduced to an index in data through BannerUtils.getRealPosition before typing,
 * binding or click handling. Subclasses supply the layout for each view type and the binding.
 */
package app.banner;

import com.zhpan.bannerview.utils.BannerUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> extends RecyclerView.Adapter {

    public List<T> data = new ArrayList<>();

    /**
     * Set the param false to disable looping pages
     */
    public boolean infiniteLoop;

    /**
     * Use this listener to follow page clicks in banner
     */
    public BannerViewPager.OnPageClickListener pageClickListener;

    @Override
    public final int getItemCount() {
        // Looping needs at least two items: with 3 items the view sees 1000 positions, with 1 item
        // it sees 1, and with none it sees 0.
        if (infiniteLoop && getRealCount() > 1) {
            return 1000;
        }

        return getRealCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type is chosen from the real index, so one item keeps one type at every virtual
        // position.
        return getItemType(BannerUtils.getRealPosition(position, getRealCount()));
    }

    public int getItemType(int position) {
        return 0;
    }

    public int getRealCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;

        int realPosition = BannerUtils.getRealPosition(position, getRealCount());

        // The listener keeps the virtual position and converts it when clicked; it is replaced on
        // every bind because holders are recycled.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

        bindData(viewHolder, data.get(realPosition), realPosition, getRealCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);

        return new BannerViewHolder<>(view);
    }

    public abstract void bindData(BannerViewHolder<T> holder, T data, int position, int size);

    public abstract int getLayoutId(int viewType);

}

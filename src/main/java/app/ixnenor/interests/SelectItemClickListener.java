package app.ixnenor.interests;

import android.view.View;

import com.selrevel.R;

import java.util.Map;

import app.core.feature.common.data.remote.model.RoomUserItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles one interest's selection when its row is tapped. The position is fixed when the listener
 * is built, so it must still index the same item in items.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final InterestsAdapter adapter;
    public final int position;
    public final InterestViewHolder holder;

    public SelectItemClickListener(InterestsAdapter adapter, int position, InterestViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        InterestsAdapter adapter = this.adapter;
        int position = this.position;
        InterestViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // An item counts as selected if it is in selectedMap or the callback reports it. The
        // remove is a no-op when only the callback knew of it.
        if (adapter.selectedMap.containsKey(adapter.items.get(position).id) || adapter.callback.isInterestSelected((RoomUserItem) adapter.items.get(position))) {
            adapter.selectedMap.remove(Integer.valueOf(adapter.items.get(position).id));
            holder.title.setBackgroundColor(holder.itemView.getContext().getColor(R.color.color_white));
            adapter.callback.onInterestRemoved((RoomUserItem) adapter.items.get(position));
            return;
        }
        // Selecting happens only while isShowAllEnabled is true. Otherwise a tap on an unselected
        // item changes nothing.
        if (adapter.callback.isShowAllEnabled()) {
            Map<Integer, RoomUserItem> map = adapter.selectedMap;
            Integer num = adapter.items.get(position).id;
            map.put(num, adapter.items.get(position));
            holder.title.setBackgroundColor(holder.itemView.getContext().getColor(R.color.color_grey_500));
            adapter.callback.onInterestAdded((RoomUserItem) adapter.items.get(position));
        }
    }
}

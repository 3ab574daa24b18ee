/*
 * Toggles the selection of the interest at the captured position when its row is tapped. An item
 * counts as selected if its id is a key in the adapter's selected map or the callback reports it
 * selected. Tapping a selected item removes it, paints the title white and calls
 * onInterestRemoved. Tapping an unselected item adds it, paints it grey and calls onInterestAdded,
 * but only when isShowAllEnabled returns true; otherwise the tap does nothing.
 */
package app.ixnenor.interests;

import android.view.View;

import com.selrevel.R;

import java.util.Map;

import app.core.feature.common.data.remote.model.RoomUserItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * position is fixed when the listener is built, so the adapter's items list must still hold the
 * same item at that index when the tap arrives.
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
        if (adapter.getSelectedMap().containsKey(adapter.getItems().get(position).getIdItem()) || adapter.getCallback().isInterestSelected((RoomUserItem) adapter.getItems().get(position))) {
            // If only the callback reported the item selected, the id is not in the map and the
            // remove changes nothing, but onInterestRemoved still runs.
            adapter.getSelectedMap().remove(Integer.valueOf(adapter.getItems().get(position).getIdItem()));
            holder.getTitle().setBackgroundColor(holder.itemView.getContext().getColor(R.color.color_white));
            adapter.getCallback().onInterestRemoved((RoomUserItem) adapter.getItems().get(position));
            return;
        }
        if (adapter.getCallback().isShowAllEnabled()) {
            Map<Integer, RoomUserItem> map = adapter.getSelectedMap();
            Integer num = adapter.getItems().get(position).getIdItem();
            map.put(num, adapter.getItems().get(position));
            holder.getTitle().setBackgroundColor(holder.itemView.getContext().getColor(R.color.color_grey_500));
            adapter.getCallback().onInterestAdded((RoomUserItem) adapter.getItems().get(position));
        }
    }
}

/*
 * Fires an item action on the view holder's listener when a feed video item is tapped. It passes
 * the parsed item id, the user's id and the position stored at construction.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverFeedItemTapListener implements View.OnClickListener {
    public final DiscoverResponseData currentItem;
    public final VideoItemViewHolder viewHolder;
    /**
     * Captured once when the listener is created and not refreshed if the item later moves.
     */
    public final int position;

    public DiscoverFeedItemTapListener(DiscoverResponseData discoverResponseData, VideoItemViewHolder videoItemViewHolder, int i) {
        this.currentItem = discoverResponseData;
        this.viewHolder = videoItemViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverResponseData discoverResponseData = this.currentItem;
        VideoItemViewHolder videoItemViewHolder = this.viewHolder;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverResponseData, "$currentItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemViewHolder, "this$0");
        // The action is sent only when the item has a user. The id must parse as a decimal
        // integer, or NumberFormatException is thrown.
        UserResponse user = discoverResponseData.getUser();
        if (user != null) {
            videoItemViewHolder.getListener().onItemAction(Integer.parseInt(discoverResponseData.getId()), user.getId(), Integer.valueOf(i));
        }
    }
}

/*
 * Reports a tap on a feed video item to the view holder's listener as an item action. The action
 * carries the parsed item id, the owner's user id and the item position captured when the listener
 * was made.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverFeedItemClickListener implements View.OnClickListener {
    public final DiscoverResponseData currentItem;
    public final VideoItemViewHolder viewHolder;
    /**
     * Fixed at construction, so if the list shifts after binding this value still holds the old
     * position.
     */
    public final int position;

    public DiscoverFeedItemClickListener(DiscoverResponseData discoverResponseData, VideoItemViewHolder videoItemViewHolder, int i) {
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
        // An item without a user is skipped, so the id is parsed only when a callback will fire. A
        // non-numeric id then throws NumberFormatException.
        UserResponse user = discoverResponseData.getUser();
        if (user != null) {
            videoItemViewHolder.getListener().onItemAction(Integer.parseInt(discoverResponseData.getId()), user.getId(), Integer.valueOf(i));
        }
    }
}

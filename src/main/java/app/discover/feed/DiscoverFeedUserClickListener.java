/*
 * Handles a tap on the user area of a feed video item. It fires an item action on the holder's
 * listener with the parsed item id, the user's id and the captured position.
 */
package app.discover.feed;

import android.view.View;

import app.discover.DiscoverListener;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverFeedUserClickListener implements View.OnClickListener {
    public final VideoItemViewHolder viewHolder;
    public final DiscoverResponseData currentItem;
    /**
     * The position recorded when the listener was created, sent as the boxed third argument.
     */
    public final int position;

    public DiscoverFeedUserClickListener(VideoItemViewHolder videoItemViewHolder, DiscoverResponseData discoverResponseData, int i) {
        this.viewHolder = videoItemViewHolder;
        this.currentItem = discoverResponseData;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoItemViewHolder videoItemViewHolder = this.viewHolder;
        DiscoverResponseData discoverResponseData = this.currentItem;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverResponseData, "$currentItem");
        // The listener is read before the user check, so it is fetched even when no callback
        // follows.
        DiscoverListener discoverListener = videoItemViewHolder.getListener();
        UserResponse user = discoverResponseData.getUser();
        // Items without a user produce no action. For one with a user, a non-numeric item id
        // throws NumberFormatException.
        if (user != null) {
            discoverListener.onItemAction(Integer.parseInt(discoverResponseData.getId()), user.getId(), Integer.valueOf(i));
        }
    }
}

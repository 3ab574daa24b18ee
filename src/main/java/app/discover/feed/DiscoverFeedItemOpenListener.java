/*
 * On click, sends an item action for a feed video item to the holder's listener. The action
 * carries the item id parsed to an int, the owner's id and the bound position boxed as an Integer.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverFeedItemOpenListener implements View.OnClickListener {
    public final DiscoverResponseData currentItem;
    public final VideoItemViewHolder viewHolder;
    /**
     * Given at construction and passed on as the third callback argument: position 3 reaches
     * onItemAction as Integer 3.
     */
    public final int position;

    public DiscoverFeedItemOpenListener(DiscoverResponseData discoverResponseData, VideoItemViewHolder videoItemViewHolder, int i) {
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
        // No user means no action. Otherwise parseInt runs and throws on an id that is not a
        // decimal integer.
        UserResponse user = discoverResponseData.getUser();
        if (user != null) {
            videoItemViewHolder.getListener().onItemAction(Integer.parseInt(discoverResponseData.getId()), user.getId(), Integer.valueOf(i));
        }
    }
}

/*
 * Click listener bound to one discover item and its position in a VideoItemViewHolder. On click it
 * passes the item's id, its user's id and that position to the holder's listener.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

import kotlin.jvm.internal.Intrinsics;

public final class UserClickListener implements View.OnClickListener {
    public final DiscoverResponseData currentItem;
    public final VideoItemViewHolder owner;
    public final int position;

    public UserClickListener(DiscoverResponseData discoverResponseData, VideoItemViewHolder videoItemViewHolder, int i) {
        this.currentItem = discoverResponseData;
        this.owner = videoItemViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverResponseData currentItem = this.currentItem;
        VideoItemViewHolder owner = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        UserResponse user = currentItem.getUser();
        // Items without a user do nothing on click.
        if (user != null) {
            // The item id is parsed from a String, so a non-numeric or null id throws
            // NumberFormatException; the position is the one captured at construction.
            owner.getListener().onItemAction(Integer.parseInt(currentItem.getId()), user.getId(), i);
        }
    }
}

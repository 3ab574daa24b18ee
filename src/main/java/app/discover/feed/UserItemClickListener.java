package app.discover.feed;

import android.view.View;

import app.discover.DiscoverListener;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

/**
 * Click handler for a Misabex feed item. It reports the item id and the author's id to the holder's
 * listener.
 */
public final class UserItemClickListener implements View.OnClickListener {
    public final MisabexViewHolder owner;

    public final DiscoverResponseData item;

    public UserItemClickListener(final MisabexViewHolder owner, final DiscoverResponseData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        MisabexViewHolder owner = this.owner;
        DiscoverResponseData item = this.item;
        DiscoverListener listener = owner.getListener();
        // A non-numeric or null item id throws NumberFormatException. An item with no user passes
        // a null author id.
        int parseInt = Integer.parseInt(item.getId());
        UserResponse user = item.getUser();
        listener.onItemUpdated(parseInt, user != null ? Integer.valueOf(user.getId()) : null);
    }
}

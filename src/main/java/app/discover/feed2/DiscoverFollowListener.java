/*
 * Click handler for a video item in the discover feed that sends the item id, the item's user id
 * as text and the adapter position to the listener held by the owning view holder.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverFollowListener implements View.OnClickListener {
    public final VideoItemViewHolder owner;

    public final DiscoverResponseData item;

    public final int position;

    public DiscoverFollowListener(VideoItemViewHolder owner, DiscoverResponseData item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscoverListener listener = owner.getListener();
        String id = item.getId();
        UserResponse user = item.getUser();
        // With no user, the null Integer goes to String.valueOf(Object), so the listener receives
        // the text "null" rather than a null reference.
        listener.onItemDetailsOpened(id, String.valueOf(user != null ? Integer.valueOf(user.getId()) : null), position);
    }
}

/*
 * Click handler on a video item view holder that forwards the item id, the user id turned into a
 * string and the bound position to onItemDetailsOpened on the holder's listener.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverUserActionListener implements View.OnClickListener {
    public final VideoItemViewHolder owner;

    public final DiscoverResponseData item;

    public final int position;

    public DiscoverUserActionListener(VideoItemViewHolder owner, DiscoverResponseData item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscoverListener listener = owner.getListener();
        String id = item.getId();
        UserResponse user = item.getUser();
        // A missing user yields the string "null", because String.valueOf formats the null
        // Integer.
        listener.onItemDetailsOpened(id, String.valueOf(user != null ? Integer.valueOf(user.getId()) : null), position);
    }
}

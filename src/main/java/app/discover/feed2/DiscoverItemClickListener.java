/*
 * Opens an item's details when clicked. The listener is fetched from the holder at click time. It
 * receives the item id, the item's user id as text, and the adapter position captured at
 * construction.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverItemClickListener implements View.OnClickListener {
    public final VideoItemViewHolder holder;
    public final DiscoverResponseData item;
    public final int position;

    public DiscoverItemClickListener(VideoItemViewHolder videoItemViewHolder, DiscoverResponseData discoverResponseData, int position) {
        this.holder = videoItemViewHolder;
        this.item = discoverResponseData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscoverListener interactor = holder.getListener();
        String id = item.getId();
        UserResponse user = item.getUser();
        // With no user, the ternary yields a null Integer, and String.valueOf turns it into the
        // text "null", so the user id argument is never a null reference.
        interactor.onItemDetailsOpened(id, String.valueOf(user != null ? Integer.valueOf(user.getId()) : null), position);
    }
}

/*
 * Click handler for a live stream item that passes only the item's string id to the owner's
 * listener through onTagClicked; it uses no user data and no position.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;

public final class DiscoverItemClickListener2 implements View.OnClickListener {
    public final LiveStreamViewHolder owner;

    public final DiscoverResponseData item;

    public DiscoverItemClickListener2(LiveStreamViewHolder owner, DiscoverResponseData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        owner.getListener().onTagClicked(item.getId());
    }
}

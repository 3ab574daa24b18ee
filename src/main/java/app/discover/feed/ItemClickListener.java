/*
 * Click handler for a livestream item that reports the item's id, as a string, to the view
 * holder's listener through onLinkClicked.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;

public final class ItemClickListener implements View.OnClickListener {
    public final LivestreamViewHolder owner;

    public final DiscoverResponseData item;

    public ItemClickListener(final LivestreamViewHolder owner, final DiscoverResponseData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        LivestreamViewHolder owner = this.owner;
        DiscoverResponseData item = this.item;
        // The listener is read from the holder when the click happens, not when this handler is
        // built.
        owner.getListener().onLinkClicked(item.getId().toString());
    }
}

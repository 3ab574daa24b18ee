/*
 * Reports a tap on a discover item to the listener as an item update. It passes the parsed item id
 * and the user's id boxed, or null when the item has no user.
 */
package app.discover;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverUserClickListener implements View.OnClickListener {
    public final DiscoverListener listener;
    public final DiscoverResponseData currentItem;

    public DiscoverUserClickListener(DiscoverListener discoverListener, DiscoverResponseData discoverResponseData) {
        this.listener = discoverListener;
        this.currentItem = discoverResponseData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverListener discoverListener = this.listener;
        DiscoverResponseData discoverResponseData = this.currentItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverListener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverResponseData, "$currentItem");
        // The id is parsed before the user is checked, so a non-numeric id throws even for an item
        // without a user.
        int parseInt = Integer.parseInt(discoverResponseData.getId());
        UserResponse user = discoverResponseData.getUser();
        // Unlike the item-action listeners, a missing user still fires the callback, with null as
        // the user id.
        discoverListener.onItemUpdated(parseInt, user != null ? Integer.valueOf(user.getId()) : null);
    }
}

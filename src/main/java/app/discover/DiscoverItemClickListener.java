/*
 * Turns a tap on a discover item into an item action on the given listener. It passes the item id
 * parsed to an int and the owning user's id, and no position.
 */
package app.discover;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverItemClickListener implements View.OnClickListener {
    public final DiscoverResponseData currentItem;
    public final DiscoverListener listener;

    public DiscoverItemClickListener(DiscoverResponseData discoverResponseData, DiscoverListener discoverListener) {
        this.currentItem = discoverResponseData;
        this.listener = discoverListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverResponseData discoverResponseData = this.currentItem;
        DiscoverListener discoverListener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverResponseData, "$currentItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverListener, "$listener");
        // An item with no user is ignored, and no callback fires.
        UserResponse user = discoverResponseData.getUser();
        if (user != null) {
            // parseInt throws NumberFormatException if the id is not a decimal integer: "12" gives
            // 12, but "abc" throws. The third argument is null because this listener carries no
            // list position.
            discoverListener.onItemAction(Integer.parseInt(discoverResponseData.getId()), user.getId(), null);
        }
    }
}

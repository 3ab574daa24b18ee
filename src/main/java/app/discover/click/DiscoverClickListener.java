/*
 * Click handler for one discover item. On each click it parses the item's ID as an int and passes
 * it to the listener's onPageRangeChanged, together with the user's ID.
 */
package app.discover.click;

import android.view.View;

import app.discover.DiscoverListener;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverClickListener implements View.OnClickListener {

    public final DiscoverListener listener;

    public final DiscoverResponseData currentItem;

    public DiscoverClickListener(DiscoverListener listener, DiscoverResponseData currentItem) {
        this.listener = listener;
        this.currentItem = currentItem;
    }

    @Override
    public final void onClick(View v) {
        // Integer.parseInt needs a decimal int string: "42" gives 42, while "12a" or a null ID
        // throws NumberFormatException before the listener is called.
        int postId = Integer.parseInt(currentItem.getId());
        UserResponse user = currentItem.getUser();
        // -1 stands for an item without a user
        listener.onPageRangeChanged(postId, user != null ? user.getId() : -1);
    }
}

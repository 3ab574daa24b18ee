/*
 * Click handler that converts the item's string id to an int and hands it to onCountUpdated on the
 * holder's listener, together with the item's user id or null.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.datasource.api.data.discover.UserResponse;

public final class DiscoverUserIdClickListener implements View.OnClickListener {
    public final MisabexViewHolder owner;

    public final DiscoverResponseData item;

    public DiscoverUserIdClickListener(MisabexViewHolder owner, DiscoverResponseData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DiscoverListener listener = owner.getListener();
        // The id must be a decimal integer: "42" becomes 42, while a non-numeric id makes parseInt
        // throw NumberFormatException, and then nothing is sent.
        int id = Integer.parseInt(item.getId());
        UserResponse user = item.getUser();
        listener.onCountUpdated(id, user != null ? Integer.valueOf(user.getId()) : null);
    }
}

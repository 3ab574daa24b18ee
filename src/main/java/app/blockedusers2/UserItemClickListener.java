/*
 * Forwards a click on one blocked-user row to the adapter's listener, passing the user's id and
 * user name.
 */
package app.blockedusers2;

import android.view.View;

import com.selrevel.core.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserItemClickListener implements View.OnClickListener {
    public final User currentItem;
    public final BlockedUsersAdapter adapter;

    public UserItemClickListener(BlockedUsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.currentItem = user;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, so a listener set after this object
        // was built is the one called.
        BlockedUsersAdapter blockedUsersAdapter = this.adapter;
        User user = this.currentItem;
        Intrinsics.checkNotNullParameter(blockedUsersAdapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$currentItem");
        blockedUsersAdapter.getListener().onItemSelected(user.getUserId(), user.getAttributes().getUserName());
    }
}

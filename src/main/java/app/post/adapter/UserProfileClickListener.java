/*
 * Click handler for a user list row. It sends the id from the captured user's attributes to the
 * UserListAdapter listener's onUserSelected.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.core.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileClickListener implements View.OnClickListener {

    public final UserListAdapter presenter;
    public final User user;

    public UserProfileClickListener(UserListAdapter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");

        // The user must carry attributes, since only their id is passed on.
        presenter.listener.onUserSelected(user.getAttributes().getId());
    }
}

/*
 * Click handler for a follower row. It sends the id from the captured user's attributes to the
 * FollowerListAdapter listener's onUserSelected.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.core.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailClickListener implements View.OnClickListener {

    public final FollowerListAdapter presenter;
    public final User user;

    public UserDetailClickListener(FollowerListAdapter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$currentItem");
        
        // The user must carry attributes, since only their id is passed on.
        presenter.listener.onUserSelected(user.getAttributes().getId());
    }
}

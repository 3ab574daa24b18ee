/*
 * Opens a profile on click by passing the bound user's id to openUserProfile on the UsersAdapter
 * listener; the clicked view is ignored.
 */
package app.subscriptions;

import android.view.View;

import com.selrevel.core.models.User;

public final class LoveUserClickListener implements View.OnClickListener {
    public final UsersAdapter adapter;
    public final User loveUser;

    public LoveUserClickListener(UsersAdapter adapter, User loveUser) {this.adapter = adapter;
        this.loveUser = loveUser;}

    @Override
    public final void onClick(View view) {
        UsersAdapter adapter = this.adapter;
        User loveUser = this.loveUser;
        adapter.getListener().openUserProfile(loveUser.getUserId());
    }
}

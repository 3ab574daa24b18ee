/*
 * Treats each change as a signal only: the observed value is ignored, and the users are read from
 * the view model's followers list and added to the following adapter, which is then redrawn.
 */
package app.following;

import androidx.lifecycle.Observer;

import com.selrevel.core.models.User;
import com.selrevel.refactor.following.FollowingFragment;

import java.util.List;

import app.post.adapter.FollowerListAdapter;

public final class FollowingUsersObserver implements Observer {
    public final FollowingFragment fragment;

    public FollowingUsersObserver(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FollowingFragment followingFragment = this.fragment;
        FollowerListAdapter adapter = followingFragment.getFollowingAdapter();
        if (adapter != null) {
            List<User> users = followingFragment.getViewModel().followers;
            // Appends rather than replaces: an adapter holding 20 users plus a followers list of
            // 20 ends with 40 entries.
            adapter.getUsers().addAll(users);
            // No item ranges are reported, so every visible row is rebound.
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Pushes each new followers list from observed LiveData into the fragment's followersAdapter. The
 * list is first copied into a fresh mutable list with toMutableList, so the adapter receives a new
 * list instance rather than the observed one.
 */
package app.followers;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.refactor.followers.FollowersFragment;

import java.util.List;

public final class FollowersListObserver implements Observer {
    public final FollowersFragment fragment;

    public FollowersListObserver(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FollowersFragment followersFragment = this.fragment;
        List list = (List) value;
        ListAdapter adapter = followersFragment.followersAdapter;
        // While the adapter is null the update is dropped, not queued for later.
        if (adapter != null) {
            adapter.submitList(CollectionsKt.toMutableList((java.util.Collection) list));
        }
    }
}

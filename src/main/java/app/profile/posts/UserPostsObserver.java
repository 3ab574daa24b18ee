package app.profile.posts;

import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;

import java.util.ArrayList;

import app.post.adapter.UserPostAdapter;

import r.u.g0;

/**
 * Expects an ArrayList; items are appended to the adapter's current items, never replacing them.
 */
public final class UserPostsObserver implements g0 {
    public final UserPostFragment fragment;

    public UserPostsObserver(UserPostFragment userPostFragment) {
        this.fragment = userPostFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        UserPostAdapter adapter = fragment.getAdapter();
        adapter.items.addAll(list);
        // A full refresh follows, since the inserted range is not reported.
        adapter.notifyDataSetChanged();
    }
}

/*
 * LiveData observer that adds each emitted list of posts to the fragment adapter's post list and
 * refreshes the whole list.
 */
package app.profile.posts;

import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;

import com.selrevel.datasource.api.data.profile.UserPostData;

import java.util.ArrayList;

import app.post.adapter.UserPostAdapter;

import androidx.lifecycle.Observer;

public final class UserPostsObserver implements Observer<ArrayList<UserPostData>> {
    public final UserPostFragment fragment;

    public UserPostsObserver(UserPostFragment userPostFragment) {
        this.fragment = userPostFragment;
    }

    @Override
    public final void onChanged(ArrayList<UserPostData> list) {
        UserPostAdapter adapter = fragment.getAdapter();
        // Nothing is cleared first, so the emitted posts join those already held; each emission
        // grows the list.
        adapter.getPosts().addAll(list);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Applies an updated post from a LiveData to both post lists on the profile screen. The fragment's
 * postPosition picks the slot: the feed adapter's Post is rebuilt through PostMapper, keeping the
 * old profile image and username, and the user post tab's UserPostData is replaced when that tab
 * has a view. Each list change is followed by notifyItemChanged on the UI thread.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.profile.UserPostData;
import com.selrevel.model.Post;
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.ui.adapter.ProfileAdapter;

import java.util.ArrayList;


import app.post.adapter.FeedAdapter;
import app.post.adapter.UserPostAdapter;
import app.post.mapper.PostMapper;

public final class ProfilePostUpdateObserver implements Observer<Object> {

    public final ProfileFragment fragment;

    public ProfilePostUpdateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        UserPostData data = (UserPostData) it;
        FeedAdapter feedAdapter = fragment.getPostAdapter();
        // postPosition must be a valid index into the adapter's posts, because nothing checks its
        // range for this list.
        int position = fragment.getPostPosition();
        ArrayList<Post> posts = feedAdapter.getPosts();
        posts.set(position, PostMapper.INSTANCE.buildPost(data, posts.get(position).getUserProfileImage(),
                posts.get(position).getUsername(), false, false));
        // runOnUiThread runs the notification at once when already on the main thread and posts it
        // otherwise.
        fragment.requireActivity().runOnUiThread(() -> feedAdapter.notifyItemChanged(position));
        ProfileAdapter profileAdapter = fragment.adapter;
        UserPostFragment userPostFragment = (UserPostFragment) profileAdapter.getUserPostFragment();
        // binding is non-null only while the tab has a view; the size check keeps a position valid
        // for the feed list but out of range here from throwing.
        if (userPostFragment.binding != null) {
            UserPostAdapter postAdapter = userPostFragment.adapter;
            if (position >= 0 && position < postAdapter.getPosts().size()) {
                postAdapter.getPosts().set(position, data);
                fragment.requireActivity().runOnUiThread(() -> postAdapter.notifyItemChanged(position));
            }
        }
    }
}

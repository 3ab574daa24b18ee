package app.profile;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.profile.UserPostData;
import com.selrevel.model.Post;
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.ui.adapter.ProfileAdapter;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

import app.post.adapter.FeedAdapter;
import app.post.adapter.ItemChangeTask;
import app.post.adapter.NotifyItemRunnable;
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
        FeedAdapter feedAdapter = fragment.getFeedAdapter();
        // selectedPostPosition must be a valid index into feedAdapter.posts, because nothing
        // checks its range for this list.
        int position = fragment.selectedPostPosition;
        ArrayList<Post> posts = feedAdapter.posts;
        // The old post's avatar and username are carried over into the replacement Post.
        posts.set(position, PostMapper.INSTANCE.buildPost(data, posts.get(position).getUserProfileImage(),
                feedAdapter.posts.get(position).getUsername(), false, false));
        ItemChangeTask task = new ItemChangeTask(feedAdapter, position);
        ThreadUtils.Companion companion = ThreadUtils.Companion;
        companion.g(task);
        ProfileAdapter profileAdapter = fragment.profileAdapter;
        // The same index is reused for the user-post list, which stores the raw data rather than a
        // mapped Post. It is updated only while binding is non-null and the index is in range.
        int userPostPosition = fragment.selectedPostPosition;
        UserPostFragment userPostFragment = (UserPostFragment) profileAdapter.userPostFragment.getValue();
        if (userPostFragment.binding != null) {
            UserPostAdapter postAdapter = userPostFragment.getPostAdapter();
            if (userPostPosition >= 0 && userPostPosition < postAdapter.posts.size()) {
                postAdapter.posts.set(userPostPosition, data);
                companion.g(new NotifyItemRunnable(postAdapter, userPostPosition));
            }
        }
    }
}

/*
 * Applies the result of a post-index update to the profile screen. On ordinal 0 it slides the tab
 * to the view model's page size, dismisses the dialog and copies the returned indexed flag onto
 * the matching post in the fragment's FeedAdapter; on ordinal 1 it dismisses the dialog and logs
 * the message.
 */
package app.profile;

import android.util.Log;

import app.post.adapter.FeedAdapter;

import com.selrevel.datasource.api.data.post.collection.PostData;
import com.selrevel.datasource.api.data.post.collection.Posts;
import com.selrevel.model.Post;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PostIndexObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public PostIndexObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            // The second argument is only a label; the position used is getPageSize, which is read
            // again for the label text.
            this$0.slideTabToPosition(this$0.getProfileViewModel().getPageSize(), "updatePostIndexStatus.observe{} with position = " + this$0.getProfileViewModel().getPageSize());
            // The dialog is dismissed on both handled outcomes, so it stays open only for other
            // status ordinals.
            this$0.dismissDialog();
            Posts.SuccessSinglePostData successSinglePostData = (Posts.SuccessSinglePostData) resource.getData();
            if (successSinglePostData != null) {
                PostData data = successSinglePostData.getData();
                if (data != null) {
                    int postId = data.getId();
                    boolean isIndexed = data.getAttributes().isIndexed();
                    FeedAdapter postAdapter = this$0.getPostAdapter();
                    // walk the adapter's posts with their positions until the updated post is found.
                    // Only the first post with a matching id is updated. A later duplicate keeps
                    // its old status.
                    ArrayList<Post> posts = postAdapter.getPosts();
                    // For adapter posts with ids 7, 9, 9 and a postId of 9, index 1 is updated and
                    // its row is rebound.
                    for (int i = 0; i < posts.size(); i++) {
                        if (posts.get(i).getPostId() == postId) {
                            posts.get(i).updateIndexedStatus(isIndexed);
                            final int index = i;
                            // The index is copied into a final local so the lambda can capture it,
                            // and the rebind runs on the UI thread of the adapter's activity.
                            postAdapter.activity.runOnUiThread(() -> postAdapter.notifyItemChanged(index));
                            break;
                        }
                    }
                }
            }
        } else if (ordinal == 1) {
            this$0.dismissDialog();
            String errorMessage = resource.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            Log.e(ProfileFragment.TAG, errorMessage);
        }
    }
}

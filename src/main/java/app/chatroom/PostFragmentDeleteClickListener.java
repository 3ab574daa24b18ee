/*
 * Dialog button handler that deletes one post. It captures the fragment and the post id at
 * construction and, on click, passes that id to the deletePost extension on the fragment's profile
 * view model.
 */
package app.chatroom;

import android.content.DialogInterface;

import com.selrevel.refactor.post.PostFragment;
import com.selrevel.refactor.profile.ProfileViewModel;
import com.selrevel.refactor.profile.ProfileViewModelDeletePostKt;

import java.util.Objects;

public final class PostFragmentDeleteClickListener implements DialogInterface.OnClickListener {
    public final PostFragment postFragment;
    public final int postId;

    public PostFragmentDeleteClickListener(PostFragment postFragment2, int postId) {
        this.postFragment = postFragment2;
        this.postId = postId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PostFragment postFragment = this.postFragment;
        int postId = this.postId;
        ProfileViewModel profileViewModel = postFragment.getProfileViewModel();
        // Throws if the fragment has no profile view model, so deletion is never attempted without
        // one.
        Objects.requireNonNull(profileViewModel);
        // Launch the post deletion in the view model's scope
        ProfileViewModelDeletePostKt.deletePost(profileViewModel, postId);
    }
}

/*
 * Click handler that opens the comments screen for a post and then hides the loves animation
 * containers. It passes the post id, the author's profile image, name and id, the caption, and the
 * adapter position captured when the row was bound. InteractionsBinder sets it on the view-all
 * text only when there are two or more comments.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

public final class PostCommentsClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final int position;

    public PostCommentsClickListener(SearchPostAdapter searchPostAdapter, Post post, int i) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        int i = this.position;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // A missing actionsListener throws before anything is opened or hidden.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.openComments(post.getId(), post.getUserProfileImage(), post.getUsername(), post.getUsernameId(), post.getCaption(), i);
        LovesAnimationManager loveAnimationManager = searchPostAdapter.loveAnimationManager;
        // Checked only after openComments has run, so an unset loveAnimationManager throws with
        // the comments screen already requested.
        if (loveAnimationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        loveAnimationManager.hideContainers();
    }
}

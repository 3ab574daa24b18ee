/*
 * Long-click handler that asks the actions listener to unlock a post. It passes the author's id,
 * name and profile image, the post id and the post's required loves count, then hides the loves
 * animation containers and reports the long click as consumed.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

public final class PostLongClickListener implements View.OnLongClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostLongClickListener(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override
    public final boolean onLongClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // An unset actionsListener throws before the unlock request or the hiding happens.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.onUnlockClicked(post.getUsernameId(), post.getUsername(), post.getUserProfileImage(), post.getId(), post.getRequiredLoves());
        LovesAnimationManager loveAnimationManager = searchPostAdapter.loveAnimationManager;
        // Checked only after onUnlockClicked has run, so an unset manager throws with the unlock
        // already requested.
        if (loveAnimationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        loveAnimationManager.hideContainers();
        // Returning true consumes the long press, so the view's normal click listener does not
        // also fire for it.
        return true;
    }
}

/*
 * Handles a long press on the love control. It first sets the love icon to ic_love. It then sends
 * the author's id, name and image, the post id, the required loves and the captured position to
 * actionsListener.onPostEdited, and hides the loves animation containers. It reports the press as
 * handled. Both adapter fields must be assigned, or the press throws.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import app.discover.click.PostViewHolder;
import com.selrevel.R;
import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostLoveLongClickListener implements View.OnLongClickListener {

    public final PostViewHolder postViewHolder;
    public final FeedAdapter adapter;
    public final Post item;
    public final int position;

    public PostLoveLongClickListener(PostViewHolder postViewHolder, FeedAdapter feedAdapter, Post post, int position) {
        this.postViewHolder = postViewHolder;
        this.adapter = feedAdapter;
        this.item = post;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        PostViewHolder this_with = postViewHolder;
        FeedAdapter this$0 = adapter;
        Post $item = item;
        int $position = position;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // The icon is changed before the listener check, so it changes even when a later check
        // throws.
        this_with.loveIcon.setImageResource(R.drawable.ic_love);
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            // The same arguments, in the same order, as in PostLoveClickListener.
            actionsListener.onPostEdited($item.getUsernameId(), $item.getUsername(), $item.getUserProfileImage(), $item.getId(), $item.getRequiredLoves(), $position);
            LovesAnimationManager loveAnimationManager2 = this$0.loveAnimationManager;
            if (loveAnimationManager2 != null) {
                loveAnimationManager2.hideContainers();
                // Returning true tells Android the long press was consumed, so no ordinary click
                // follows it.
                return true;
            }
            // Reached only when loveAnimationManager is unset, after onPostEdited has already been
            // called.
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
        throw null;
    }
}

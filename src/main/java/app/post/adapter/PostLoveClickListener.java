/*
 * On tap, calls actionsListener.onPostEdited with the author's id, name and image, the post id,
 * the required loves and the captured position. It then hides the loves animation containers. This
 * does the same as PostLoveLongClickListener, except that it leaves the love icon as it is.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostLoveClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post item;
    public final int position;

    public PostLoveClickListener(FeedAdapter feedAdapter, Post post, int position) {
        this.adapter = feedAdapter;
        this.item = post;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter this$0 = adapter;
        Post $item = item;
        int $position = position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // Checked in order. A missing actionsListener throws before any call is made. A missing
        // loveAnimationManager throws after onPostEdited has already run.
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            actionsListener.onPostEdited($item.getUsernameId(), $item.getUsername(), $item.getUserProfileImage(), $item.getId(), $item.getRequiredLoves(), $position);
            LovesAnimationManager loveAnimationManager2 = this$0.loveAnimationManager;
            if (loveAnimationManager2 != null) {
                loveAnimationManager2.hideContainers();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}

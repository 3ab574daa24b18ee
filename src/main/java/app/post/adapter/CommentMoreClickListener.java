/*
 * On tap, calls the adapter listener's onShowReplies with the comment id and a
 * CommentLoveAnimationHandler. That handler holds the view holder, the comment and the tapped
 * view, so the listener's response can act on that row. No list state is changed here.
 */
package app.post.adapter;

import android.view.View;

import app.discover.click.CommentViewHolder;
import com.selrevel.model.PostInteraction;
import com.selrevel.ui.adapter.CommentLoveAnimationHandler;
import kotlin.jvm.internal.Intrinsics;

public final class CommentMoreClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;
    /**
     * This is the holder bound when the listener was made. RecyclerView may later rebind the same
     * holder to a different row.
     */
    public final CommentViewHolder viewHolder;

    public CommentMoreClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction, CommentViewHolder commentViewHolder) {
        this.adapter = postCommentsAdapter;
        this.comment = postInteraction;
        this.viewHolder = commentViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCommentsAdapter this$0 = adapter;
        PostInteraction $postComment = comment;
        CommentViewHolder $viewHolder = viewHolder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        Intrinsics.checkNotNullParameter($viewHolder, "$viewHolder");
        // The view here is the clicked view that Android passes in, unlike the other values, which
        // were captured at construction.
        this$0.getListener().onShowReplies($postComment.getCommentId(), new CommentLoveAnimationHandler($viewHolder, $postComment, view));
    }
}

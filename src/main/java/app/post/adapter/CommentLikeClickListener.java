/*
 * Passes a tap on a comment to the adapter's listener by calling onUserClick with the comment's id
 * and its parent id; the list and views are left unchanged.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLikeClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;

    public CommentLikeClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction) {
        this.adapter = postCommentsAdapter;
        this.comment = postInteraction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCommentsAdapter this$0 = adapter;
        PostInteraction $postComment = comment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        // Both ids are read when the tap happens, from the comment object captured at bind time,
        // so later changes to that object are seen.
        this$0.getListener().onUserClick($postComment.getCommentId(), $postComment.getParentId());
    }
}

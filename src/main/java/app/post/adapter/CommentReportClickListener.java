/*
 * Calls the same onReply as CommentReplyClickListener, but with the comment's own id and the
 * position captured at bind time, instead of a parent lookup and a list scan.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import kotlin.jvm.internal.Intrinsics;

public final class CommentReportClickListener implements View.OnClickListener {
    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;
    /**
     * The position is not checked again. After rows are added or removed it may no longer point at
     * this comment.
     */
    public final int position;

    public CommentReportClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction, int position) {
        this.adapter = postCommentsAdapter;
        this.comment = postInteraction;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCommentsAdapter this$0 = adapter;
        PostInteraction $postComment = comment;
        int $position = position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        this$0.getListener().onReply($postComment.getCommentId(), $postComment.getUserName(), $position);
    }
}

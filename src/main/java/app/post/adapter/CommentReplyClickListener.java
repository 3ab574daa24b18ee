/*
 * Starts a reply. It picks the comment to reply under, looks up that comment's index in the
 * adapter's list with a linear scan, and passes the id, the tapped comment's user name and the
 * index to onReply.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;

    public CommentReplyClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction) {
        this.adapter = postCommentsAdapter;
        this.comment = postInteraction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCommentsAdapter this$0 = adapter;
        PostInteraction $postComment = comment;
        int i = 0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        // A non-zero parentId is used as the target, otherwise the comment's own id. For example,
        // a reply with parentId 42 targets comment 42, while a comment with parentId 0 targets
        // itself.
        int commentId = $postComment.getParentId() != 0 ? $postComment.getParentId() : $postComment.getCommentId();
        Iterator<PostInteraction> it = this$0.getItems().iterator();
        // i counts rows up to the first match. If no row has the id, i becomes -1, so onReply must
        // accept -1 as the index.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getCommentId() == commentId) {
                break;
            } else {
                i++;
            }
        }
        this$0.getListener().onReply(commentId, $postComment.getUserName(), i);
    }
}

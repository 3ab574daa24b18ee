/*
 * Handles a tap on a comment's delete control. It reports the comment id and parent id to the
 * adapter's listener, then edits the adapter's list straight away without waiting for a result.
 * Every item whose comment id equals the deleted comment's parent id has its total and opened
 * reply counts lowered by one. The row at the captured position is then removed and the whole list
 * is redrawn.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CommentDeleteClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;
    /**
     * Captured when the listener is built. If rows were added or removed since, remove(position)
     * drops whatever row now sits there, or throws when it is out of range.
     */
    public final int position;

    public CommentDeleteClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction, int position) {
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
        this$0.getListener().onDeleteComment($postComment.getCommentId(), $postComment.getParentId());
        int parentId = $postComment.getParentId();
        Iterator<PostInteraction> it = this$0.getItems().iterator();
        while (it.hasNext()) {
            PostInteraction postInteraction = it.next();
            // Every matching item is adjusted, not just the first one found.
            if (parentId == postInteraction.getCommentId()) {
                postInteraction.setRepliesTotal(postInteraction.getRepliesTotal() - 1);
                postInteraction.setRepliesOpened(postInteraction.getRepliesOpened() - 1);
            }
        }
        this$0.getItems().remove($position);
        this$0.notifyDataSetChanged();
    }
}

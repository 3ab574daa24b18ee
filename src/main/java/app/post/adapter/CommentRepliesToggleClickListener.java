/*
 * Toggles the replies under a comment. When the comment's pagination value is non-zero, it only
 * asks the listener, through onLoveChanged, to load the page for that position. Otherwise it
 * collapses the replies shown below the comment and resets that comment's counters. It then
 * redraws and tells the listener through onRemoveComment.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CommentRepliesToggleClickListener implements View.OnClickListener {

    public final PostInteraction comment;
    public final PostCommentsAdapter adapter;
    public final int position;

    public CommentRepliesToggleClickListener(PostInteraction postInteraction, PostCommentsAdapter postCommentsAdapter, int position) {
        this.comment = postInteraction;
        this.adapter = postCommentsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostInteraction $postComment = comment;
        PostCommentsAdapter this$0 = adapter;
        int $position = position;
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only pagination 0 takes the collapse path. Any other value returns early after the load
        // request.
        if ($postComment.getPagination() != 0) {
            this$0.getListener().onLoveChanged($postComment.getCommentId(), $position, $postComment.getPagination());
            return;
        }
        // Assumes the replies sit directly after the comment, exactly repliesTotal of them. For
        // example, position 3 with repliesTotal 2 gives subList(4, 6), which is rows 4 and 5. An
        // end past the list size makes subList throw IndexOutOfBoundsException.
        List $this$subList$iv = this$0.getItems().subList($position + 1, $postComment.getRepliesTotal() + $position + 1);
        Intrinsics.checkNotNullExpressionValue($this$subList$iv, "data.subList(position + 1, position + 1 + size)");
        this$0.getItems().removeAll($this$subList$iv);
        // Redraws after the removal. A second redraw follows once the counters are reset.
        this$0.notifyDataSetChanged();
        int commentId = $postComment.getCommentId();
        Iterator<PostInteraction> it = this$0.getItems().iterator();
        while (it.hasNext()) {
            PostInteraction postInteraction = it.next();
            if (commentId == postInteraction.getCommentId()) {
                // Setting repliesQty to the total, opened to 0 and pagination to 1 means the next
                // tap on this control takes the load path, starting from page 1.
                postInteraction.setRepliesQty(postInteraction.getRepliesTotal());
                postInteraction.setRepliesOpened(0);
                postInteraction.setPagination(1);
            }
        }
        this$0.notifyDataSetChanged();
        this$0.getListener().onRemoveComment($postComment.getCommentId());
    }
}

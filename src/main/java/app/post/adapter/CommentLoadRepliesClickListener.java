/*
 * Asks the adapter's listener to change the comment's pin state with the flag false. It hands over
 * an UnpinCommentHandler built from the captured list, position and adapter, so the result can be
 * applied back to that list. Nothing is changed here; any update goes through the handler once the
 * listener uses it.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import com.selrevel.ui.adapter.UnpinCommentHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommentLoadRepliesClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;
    /**
     * A raw ArrayList passed straight through to the handler. It must be non-null, or the
     * parameter check in onClick throws.
     */
    public final ArrayList currentItem;
    public final int position;

    public CommentLoadRepliesClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction, ArrayList arrayList, int position) {
        this.adapter = postCommentsAdapter;
        this.comment = postInteraction;
        this.currentItem = arrayList;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCommentsAdapter this$0 = adapter;
        PostInteraction $postComment = comment;
        ArrayList $currentItem = currentItem;
        int $position = position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postComment, "$postComment");
        Intrinsics.checkNotNullParameter($currentItem, "$currentItem");
        // The flag false is paired with UnpinCommentHandler. CommentLoadMoreRepliesClickListener
        // uses the same call with true and PinCommentHandler.
        this$0.getListener().onPinChanged($postComment.getCommentId(), false, new UnpinCommentHandler($currentItem, $position, this$0));
    }
}

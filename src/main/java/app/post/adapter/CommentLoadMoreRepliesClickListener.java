/*
 * Asks the adapter's listener to change the comment's pin state with the flag true. It hands over
 * a PinCommentHandler built from the captured list, position and adapter, so the result can be
 * applied back to that list. Nothing is changed here; any update goes through the handler once the
 * listener uses it.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;
import com.selrevel.ui.adapter.PinCommentHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommentLoadMoreRepliesClickListener implements View.OnClickListener {

    public final PostCommentsAdapter adapter;
    public final PostInteraction comment;
    /**
     * A raw ArrayList passed straight through to the handler. It must be non-null, or the
     * parameter check in onClick throws.
     */
    public final ArrayList currentItem;
    public final int position;

    public CommentLoadMoreRepliesClickListener(PostCommentsAdapter postCommentsAdapter, PostInteraction postInteraction, ArrayList arrayList, int position) {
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
        // The flag true is paired with PinCommentHandler. CommentLoadRepliesClickListener uses the
        // same call with false and UnpinCommentHandler.
        this$0.getListener().onPinChanged($postComment.getCommentId(), true, new PinCommentHandler($currentItem, $position, this$0));
    }
}

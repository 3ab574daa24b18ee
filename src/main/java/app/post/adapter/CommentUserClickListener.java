/*
 * Click handler for a comment's user element. On a tap it sends the captured comment's user id to
 * the PostCommentsAdapter's listener through onHideReplies.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.PostInteraction;

import kotlin.jvm.internal.Intrinsics;

public final class CommentUserClickListener implements View.OnClickListener {

    public final PostCommentsAdapter presenter;
    public final PostInteraction comment;

    public CommentUserClickListener(PostCommentsAdapter presenter, PostInteraction comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // Both captured references are checked first, so a null adapter or comment throws before
        // the listener is reached.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(comment, "$postComment");

        presenter.getListener().onHideReplies(comment.getUserId());
    }
}

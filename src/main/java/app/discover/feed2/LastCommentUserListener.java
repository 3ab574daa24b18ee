/*
 * Click handler on the footer's last comment that passes the comment's author to onMenuAction on
 * the footer's interactor; the comment is fixed when the handler is built, while the interactor is
 * read from the footer at each click.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.LastComment;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class LastCommentUserListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public final LastComment lastComment;

    public LastCommentUserListener(CustomViewFeedFooter footer, LastComment lastComment) {
        this.footer = footer;
        this.lastComment = lastComment;
    }

    @Override
    public final void onClick(View view) {
        FeedItemActionListener interactor = footer.interactor;
        interactor.onMenuAction(lastComment.getUser());
    }
}

/*
 * Click handler that opens the comments for one post with its owner details, caption and list
 * position, then closes the love overlay.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

public final class PostShareClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final int position;

    public PostShareClickListener(SearchPostAdapter searchPostAdapter, Post post, int itemPosition) {
        this.adapter = searchPostAdapter;
        this.item = post;
        // The position is captured when the handler is built, so the value from bind time is what
        // openComments receives.
        this.position = itemPosition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        actionsListener.openComments(item.getId(), item.getUserProfileImage(), item.getUsername(), item.getUsernameId(),
                item.getCaption(), position);
        adapter.loveAnimationManager.hideContainers();
    }
}

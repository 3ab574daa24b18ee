/*
 * Click handler that opens the subscription flow for a post's owner. It passes the owner's id,
 * name and image with the post id, then closes the love overlay.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

public final class PostReportClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostReportClickListener(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        actionsListener.openSubscription(item.getUsernameId(), item.getUsername(), item.getUserProfileImage(), item.getId());
        // The overlay is hidden after the request on each click.
        adapter.loveAnimationManager.hideContainers();
    }
}

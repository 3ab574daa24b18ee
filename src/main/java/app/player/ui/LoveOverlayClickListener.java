/*
 * Click handler that closes the love overlay of a post row while it is showing.
 */
package app.player.ui;

import android.view.View;

import app.discover.click.PostViewHolder;

public final class LoveOverlayClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final SearchPostAdapter adapter;

    public LoveOverlayClickListener(PostViewHolder postViewHolder, SearchPostAdapter searchPostAdapter) {
        this.holder = postViewHolder;
        this.adapter = searchPostAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only love100Container's visibility is checked; if it is not VISIBLE, the click does
        // nothing and hideContainers is not called.
        if (holder.love100Container.getVisibility() == View.VISIBLE) {
            adapter.loveAnimationManager.hideContainers();
        }
    }
}

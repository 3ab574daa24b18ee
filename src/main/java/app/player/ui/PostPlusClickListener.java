/*
 * Click handler that sends one post's unlock request, with owner id, name, image, post id and
 * required loves, to the adapter's actions listener, then closes the love overlay.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

public final class PostPlusClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostPlusClickListener(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        actionsListener.onUnlockClicked(item.getUsernameId(), item.getUsername(), item.getUserProfileImage(), item.getId(),
                item.getRequiredLoves());
        // The love containers are hidden after every unlock request, not only a successful one.
        adapter.loveAnimationManager.hideContainers();
    }
}

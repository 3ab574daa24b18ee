/*
 * Click handler for one interaction row. It opens the row user's profile through the adapter's
 * actions listener, then hides the love containers.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

public final class InteractionsUserClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final InteractionsModel interactions;

    public InteractionsUserClickListener(SearchPostAdapter searchPostAdapter, InteractionsModel interactionsModel) {
        this.adapter = searchPostAdapter;
        this.interactions = interactionsModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        Integer userId = interactions.getUserId();
        // A null user id becomes 0 before the call, because openProfile takes an int.
        actionsListener.openProfile(userId != null ? userId.intValue() : 0);
        // Hiding comes after the profile request and runs on every click.
        adapter.loveAnimationManager.hideContainers();
    }
}

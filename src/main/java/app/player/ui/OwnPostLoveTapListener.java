/*
 * Behaves exactly like OwnPostLoveClickListener: InteractionsBinder attaches this one to the views
 * label and that one to the views count. On a click it checks whether the post's author id equals
 * the stored current user id. Only on a match does it call the actions listener's openViews with
 * the post id, the hidden flag, true, and zero tests on the captured views, likes and loves
 * counts.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class OwnPostLoveTapListener implements View.OnClickListener {
    public final Post item;
    public final int userId;
    public final SearchPostAdapter adapter;
    public final boolean isHidden;
    public final InteractionsModel interactions;

    public OwnPostLoveTapListener(Post post, int i, SearchPostAdapter searchPostAdapter, boolean hidden, InteractionsModel interactionsModel) {
        this.item = post;
        this.userId = i;
        this.adapter = searchPostAdapter;
        this.isHidden = hidden;
        this.interactions = interactionsModel;
    }

    @Override
    public final void onClick(View view) {
        Post post = this.item;
        int i = this.userId;
        SearchPostAdapter searchPostAdapter = this.adapter;
        boolean hidden = this.isHidden;
        InteractionsModel interactionsModel = this.interactions;
        Intrinsics.checkNotNullParameter(post, "$item");
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        // Example: a current user id of 7 acts only on posts whose author id is 7. Other clicks do
        // nothing.
        if (post.getUsernameId() == i) {
            SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
            // Reaching here with actionsListener unset throws Kotlin's uninitialized-property
            // exception.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                throw null;
            }
            // The zero tests read the snapshot held since binding, so counts that changed
            // afterwards are not reflected until the row is rebound.
            listener.openViews(post.getId(), hidden, true, interactionsModel.getViews() == 0, interactionsModel.getLikes() == 0, interactionsModel.getLoves() == 0);
        }
    }
}

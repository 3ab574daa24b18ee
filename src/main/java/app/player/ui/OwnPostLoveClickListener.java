/*
 * Acts on a click only when the post belongs to the current user. It compares the post's author id
 * with the stored user id and, on a match, passes the post id, the hidden flag, true, and three
 * flags saying whether the captured views, likes and loves counts are zero to the actions
 * listener's openViews. Clicks from anyone else are ignored.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class OwnPostLoveClickListener implements View.OnClickListener {
    public final Post item;
    public final int userId;
    public final SearchPostAdapter adapter;
    public final boolean isHidden;
    public final InteractionsModel interactions;

    public OwnPostLoveClickListener(Post item, int userId, SearchPostAdapter adapter, boolean isHidden, InteractionsModel interactions) {
        this.item = item;
        this.userId = userId;
        this.adapter = adapter;
        this.isHidden = isHidden;
        this.interactions = interactions;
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
        // Example: stored id 42 on a post whose author id is 42 proceeds, while 43 returns
        // silently.
        if (post.getUsernameId() == i) {
            SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
            // An unset actionsListener throws Kotlin's uninitialized-property exception rather
            // than skipping the call.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                throw null;
            }
            // The flags come from the snapshot captured at bind time, not from fresh counts. For
            // example, views 0, likes 3 and loves 0 give true, false, true.
            listener.openViews(post.getId(), hidden, true, interactionsModel.getViews() == 0, interactionsModel.getLikes() == 0, interactionsModel.getLoves() == 0);
        }
    }
}

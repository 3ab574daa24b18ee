/*
 * Click handler that opens the likes list for a post. It passes the post id, the hidden flag,
 * whether the current user wrote the post, the author id, and three flags saying whether the
 * captured views, likes and loves counts are zero. InteractionsBinder attaches it to the likes
 * count view.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final boolean isHidden;
    public final int userId;
    public final InteractionsModel interactions;

    public PostCommentClickListener(SearchPostAdapter searchPostAdapter, Post post, boolean hidden, int i, InteractionsModel interactionsModel) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.isHidden = hidden;
        this.userId = i;
        this.interactions = interactionsModel;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        boolean hidden = this.isHidden;
        int i = this.userId;
        InteractionsModel interactionsModel = this.interactions;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // An unset actionsListener throws Kotlin's uninitialized-property exception instead of
        // opening anything.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        // The owner flag is true only when the author id equals the stored user id, e.g. 42 and
        // 42. The zero flags reflect the bind-time snapshot, so likes 0 with loves 4 give true for
        // likes and false for loves.
        listener.openLikes(post.getId(), hidden, post.getUsernameId() == i, post.getUsernameId(), interactionsModel.getViews() == 0, interactionsModel.getLikes() == 0,
                interactionsModel.getLoves() == 0);
    }
}

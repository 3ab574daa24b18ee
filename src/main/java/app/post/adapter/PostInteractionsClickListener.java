/*
 * Handles a tap that opens post settings, but only when the post's username id equals the captured
 * int; any other value does nothing. The call passes the post id, the liked flag, a fixed true,
 * and three flags. Each flag is true when the matching views, likes or loves count is zero.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import kotlin.jvm.internal.Intrinsics;

public final class PostInteractionsClickListener implements View.OnClickListener {

    public final Post item;
    /**
     * Used only in the comparison with the post's username id, never as a list index.
     */
    public final int position;
    public final FeedAdapter adapter;
    public final boolean liked;
    public final InteractionsModel interactions;

    public PostInteractionsClickListener(Post item, int position, FeedAdapter adapter, boolean liked, InteractionsModel interactions) {
        this.item = item;
        this.position = position;
        this.adapter = adapter;
        this.liked = liked;
        this.interactions = interactions;
    }

    @Override
    public final void onClick(View view) {
        Post $item = item;
        int $position = position;
        FeedAdapter this$0 = adapter;
        boolean $liked = liked;
        InteractionsModel $interactions = interactions;
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if ($item.getUsernameId() == $position) {
            FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
            if (actionsListener != null) {
                // For example, interactions with 0 views, 5 likes and 0 loves give the flags true,
                // false, true. The interactions value is not null-checked, so null would throw at
                // getViews.
                actionsListener.updatePostSettings($item.getId(), $liked, true, $interactions.getViews() == 0, $interactions.getLikes() == 0, $interactions.getLoves() == 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                throw null;
            }
        }
    }
}

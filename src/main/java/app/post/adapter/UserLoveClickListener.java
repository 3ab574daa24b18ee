/*
 * Click handler for the latest-comment avatar and name in a feed row. It sends the commenter's id
 * to onPostSaved, then resumes the adapter's love animation.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoveClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final InteractionsModel interactions;

    public UserLoveClickListener(FeedAdapter adapter, InteractionsModel interactions) {
        this.adapter = adapter;
        this.interactions = interactions;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A null commenter id is sent as 0.
        adapter.actionsListener.onPostSaved(interactions.getUserId() != null ? interactions.getUserId() : 0);

        // The animation manager must be set before any tap; when it is null, an exception is
        // raised after onPostSaved has run.
        LovesAnimationManager loveAnimationManager = adapter.loveAnimationManager;
        if (loveAnimationManager != null) {
            loveAnimationManager.resumeLove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
        }
    }
}

/*
 * Handles a click on a row of the LikeInteractionAdapter by passing that row's user id to the
 * adapter listener's onProfileOpened. No view is changed.
 */
package app.interactions.adapters;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserRemoveClickListener implements View.OnClickListener {
    public final LikeInteractionAdapter adapter;
    public final LoveInteractionUser user;

    public UserRemoveClickListener(LikeInteractionAdapter adapter, LoveInteractionUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        LikeInteractionAdapter adapter = this.adapter;
        LoveInteractionUser user = this.user;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        // Reached only when both captured references are non-null.
        adapter.listener.onProfileOpened(user.getUserId());
    }
}

/*
 * Handles a click on a row of the LoveInteractionsAdapter by passing that row's user id to the
 * adapter listener's onProfileOpened. No view of the row is changed.
 */
package app.interactions.adapters;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import kotlin.jvm.internal.Intrinsics;

public final class HolderUserRemoveClickListener implements View.OnClickListener {
    public final LoveInteractionsAdapter adapter;
    public final LoveInteractionUser user;

    public HolderUserRemoveClickListener(LoveInteractionsAdapter adapter, LoveInteractionUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        LoveInteractionsAdapter adapter = this.adapter;
        LoveInteractionUser user = this.user;
        // Both captured references must be non-null, or these checks throw before the listener
        // runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        adapter.listener.onProfileOpened(user.getUserId());
    }
}

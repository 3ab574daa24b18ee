/*
 * Click handler for the dismiss control of one raised-hand row. It holds the adapter and that
 * row's request, and on click passes the request's user id to the adapter's listener so that
 * user's raised hand is dismissed.
 */
package app.ixnenor.raisehand.actions;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

public final class RaiseHandDismissClickListener implements View.OnClickListener {
    /**
     * Adapter whose listener receives the dismissal; its listener is read at click time, not at
     * construction.
     */
    public final RaisedHandUsersAdapter parent;
    public final RaiseHandRequest request;

    public RaiseHandDismissClickListener(RaisedHandUsersAdapter raisedHandUsersAdapter, RaiseHandRequest raiseHandRequest) {
        this.parent = raisedHandUsersAdapter;
        this.request = raiseHandRequest;
    }

    @Override
    public final void onClick(View view) {
        RaisedHandUsersAdapter raisedHandUsersAdapter = this.parent;
        RaiseHandRequest user = this.request;
        Intrinsics.checkNotNullParameter(raisedHandUsersAdapter, "this$0");
        // Throws if either captured reference is null, before the listener is reached.
        Intrinsics.checkNotNullParameter(user, "$user");
        raisedHandUsersAdapter.listener.dismissRaisedHand(user.getUser_id());
    }
}

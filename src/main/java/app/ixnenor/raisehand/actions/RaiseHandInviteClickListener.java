/*
 * Click handler for the invite control of one raised-hand row. On click it asks the adapter's
 * listener to bring the row's user onto the stage of the adapter's room.
 */
package app.ixnenor.raisehand.actions;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

public final class RaiseHandInviteClickListener implements View.OnClickListener {
    public final RaisedHandUsersAdapter parent;
    public final RaiseHandRequest request;

    public RaiseHandInviteClickListener(RaisedHandUsersAdapter raisedHandUsersAdapter, RaiseHandRequest raiseHandRequest) {
        this.parent = raisedHandUsersAdapter;
        this.request = raiseHandRequest;
    }

    @Override
    public final void onClick(View view) {
        RaisedHandUsersAdapter raisedHandUsersAdapter = this.parent;
        RaiseHandRequest user = this.request;
        Intrinsics.checkNotNullParameter(raisedHandUsersAdapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        // The room name is read from the adapter when the click happens, so a room change made
        // after binding is picked up.
        raisedHandUsersAdapter.listener.inviteToStage(raisedHandUsersAdapter.roomName, user.getUser_id());
    }
}

/*
 * Retry handler with two paths: if the fragment holds a room extra, it asks first through the
 * leave-room dialog and passes the setup action along; otherwise it relaunches at once from the
 * fragment's arguments.
 */
package app.camp.detail.tabs.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampSetupViewActionKt;

public final class RoomsRetryClickListener implements View.OnClickListener {
    public final RoomsCampFragment fragment;

    public RoomsRetryClickListener(RoomsCampFragment roomsCampFragment) {
        this.fragment = roomsCampFragment;
    }

    @Override
    public final void onClick(View view) {
        RoomsCampFragment roomsCampFragment = this.fragment;
        if (roomsCampFragment.getHasRoomExtra()) {
            roomsCampFragment.showLeaveRoomDialog(RoomsCampSetupViewActionKt.createSetupAction(roomsCampFragment));
            // The return keeps the direct relaunch from also running when the dialog path is
            // taken.
            return;
        }
        roomsCampFragment.launchIxneNorFromArguments();
    }
}

package app.camp.detail.tabs.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment$setupView$1$2$1;

public final class RoomsRetryClickListener implements View.OnClickListener {
    public final RoomsCampFragment fragment;

    public RoomsRetryClickListener(RoomsCampFragment roomsCampFragment) {
        this.fragment = roomsCampFragment;
    }

    @Override
    public final void onClick(View view) {
        RoomsCampFragment roomsCampFragment = this.fragment;
        // With a room extra present, the user must confirm before joining. Otherwise direct voice
        // launches straight from the fragment arguments, with no dialog.
        if (roomsCampFragment.hasRoomExtra) {
            roomsCampFragment.showConfirmDialog(new RoomsCampFragment$setupView$1$2$1(roomsCampFragment));
            return;
        }
        roomsCampFragment.launchIxneNorFromArguments();
    }
}

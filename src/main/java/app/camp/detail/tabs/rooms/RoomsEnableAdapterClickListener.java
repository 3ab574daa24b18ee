/*
 * Dialog button handler that makes the fragment's room adapter active by calling setActive(true)
 * on it; the dialog and button index it receives are not used.
 */
package app.camp.detail.tabs.rooms;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment;
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;

public final class RoomsEnableAdapterClickListener implements DialogInterface.OnClickListener {

    public final RoomsCampFragment fragment;

    public RoomsEnableAdapterClickListener(RoomsCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RoomsCampFragment roomsCampFragment = this.fragment;
        // The adapter is fetched from the fragment at click time rather than when the listener is
        // built.
        RoomAdapter roomAdapter = roomsCampFragment.getRoomsAdapter();
        roomAdapter.setActive(true);
    }
}

package app.discover.feed;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

/**
 * Opens the room once it is unlocked (SuccessUnlockRoom); every other state is ignored.
 */
public final class RoomStateObserver implements Observer<RoomViewModel.UiState2> {
    public final DiscoverInternalsFragment fragment;

    public RoomStateObserver(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final RoomViewModel.UiState2 state) {
        DiscoverInternalsFragment fragment = this.fragment;
        Room room;
        if (state instanceof RoomViewModel.UiState2.SuccessUnlockRoom) {
            room = ((RoomViewModel.UiState2.SuccessUnlockRoom) state).getData();
        } else {
            // Any other state leaves the current room as it is
            return;
        }
        fragment.onRoomClick(room);
    }
}

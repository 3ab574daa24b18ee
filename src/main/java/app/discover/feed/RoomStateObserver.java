package app.discover.feed;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

/**
 * Opens the loaded room. For NoRoom it passes null to openRoom, and every other state is ignored.
 */
public final class RoomStateObserver implements Observer {
    public final DiscoverInternalsFragment fragment;

    public RoomStateObserver(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object p0) {
        DiscoverInternalsFragment fragment = this.fragment;
        RoomViewModel.UiState2 state = (RoomViewModel.UiState2) p0;
        Room room;
        if (state instanceof RoomViewModel.UiState2.RoomLoaded) {
            room = ((RoomViewModel.UiState2.RoomLoaded) state).room;
        } else {
            // Any other state leaves the current room as it is
            if (!(state instanceof RoomViewModel.UiState2.NoRoom)) {
                return;
            }
            // NoRoom maps to an explicit null room, so openRoom is still called rather than
            // skipped.
            room = null;
        }
        fragment.openRoom(room);
    }
}

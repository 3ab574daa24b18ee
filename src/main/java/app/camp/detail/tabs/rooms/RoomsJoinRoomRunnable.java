/*
 * Deferred task that posts a SuccessUnlockRoom state carrying the captured room to the view
 * model's state; RoomsStateObserver then turns that state into onRoomClick for the same room.
 */
package app.camp.detail.tabs.rooms;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

public final class RoomsJoinRoomRunnable implements Runnable {

    public final Room room;
    public final RoomsCampViewModel viewModel;

    public RoomsJoinRoomRunnable(RoomsCampViewModel viewModel, Room room) {
        this.viewModel = viewModel;
        this.room = room;
    }

    @Override
    public final void run() {
        Room room = this.room;
        // postValue allows this to run off the main thread, and observers are notified later on
        // the main thread.
        viewModel.getState().postValue(new RoomsCampViewModel.UiState2.SuccessUnlockRoom(room));
    }
}

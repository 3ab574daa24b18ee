/*
 * Publishes a SuccessUnlockRoom state that wraps the captured room to the view model's viewState.
 * postValue delivers it on the main thread later, so run may be called from any thread.
 */
package app.ixnenor.rooms;

import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

public final class RoomPostRunnable implements Runnable {
    public final RoomViewModel viewModel;
    public final Room room;

    public RoomPostRunnable(RoomViewModel viewModel, Room room) {
        this.viewModel = viewModel;
        this.room = room;
    }

    @Override
    public final void run() {
        RoomViewModel roomViewModel = this.viewModel;
        Room room = this.room;
        roomViewModel.getViewState().postValue(new RoomViewModel.UiState2.SuccessUnlockRoom(room));
    }
}

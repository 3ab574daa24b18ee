/*
 * Forwards a click to the RoomInteractor's onRoomClicked with the room fixed at construction. The
 * clicked view is ignored, so the listener reports the same room whichever view it is attached to.
 */
package app.feed.ui.interactor;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel;

public final class RoomInteractorClickListener implements View.OnClickListener {
    public final FeedRoomViewHolder.RoomInteractor roomInteractor;
    public final FeedRoomModel room;

    public RoomInteractorClickListener(FeedRoomViewHolder.RoomInteractor roomInteractor, FeedRoomModel feedRoomModel) {
        this.roomInteractor = roomInteractor;
        this.room = feedRoomModel;
    }

    @Override
    public final void onClick(View view) {
        FeedRoomViewHolder.RoomInteractor roomInteractor = this.roomInteractor;
        FeedRoomModel room = this.room;
        roomInteractor.onRoomClicked(room);
    }
}

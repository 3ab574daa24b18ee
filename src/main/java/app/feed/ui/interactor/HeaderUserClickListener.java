/*
 * Click handler for a feed room header that forwards the room's user to the FeedItemMenuListener's
 * onMenuAction. The room is fixed at construction, so binding the view to another room needs a new
 * listener instance.
 */
package app.feed.ui.interactor;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel;

import app.discover.feed2.FeedItemMenuListener;

public final class HeaderUserClickListener implements View.OnClickListener {
    public final FeedItemMenuListener headerInteractor;
    public final FeedRoomModel room;

    public HeaderUserClickListener(FeedItemMenuListener feedItemMenuListener, FeedRoomModel feedRoomModel) {
        this.headerInteractor = feedItemMenuListener;
        this.room = feedRoomModel;
    }

    @Override
    public final void onClick(View view) {
        FeedItemMenuListener headerInteractor = this.headerInteractor;
        FeedItemModel room = this.room;
        headerInteractor.onMenuAction(room.getUser());
    }
}

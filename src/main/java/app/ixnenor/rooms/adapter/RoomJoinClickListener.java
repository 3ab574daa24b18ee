/*
 * Sends the room bound to a list item to the adapter listener's onRoomClick on every click,
 * without checking whether the adapter is active.
 */
package app.ixnenor.rooms.adapter;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

import kotlin.jvm.internal.Intrinsics;

public final class RoomJoinClickListener implements View.OnClickListener {
	public final RoomAdapter adapter;
	public final Room room;
	public RoomJoinClickListener(RoomAdapter adapter, Room room) {
		super();
		this.adapter = adapter;
		this.room = room;
	}
	@Override
	public final void onClick(View it) {
		RoomAdapter adapter = this.adapter;
		final Room room = this.room;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(room, "$room");
		// The room sent is the one captured when this listener was created, so a view rebound to
		// another room needs a new listener.
		adapter.getListener().onRoomClick(room);
	}
}

package app.ixnenor.rooms.adapter;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] that dispatches a room join only while joining is enabled
 * on the adapter.
 *
 * @property adapter The adapter that holds the underlying callback.
 * @property room The room associated with the click.
 */
public final class GatedRoomJoinClickListener implements View.OnClickListener {
	public final RoomAdapter adapter;
	public final Room room;
	public GatedRoomJoinClickListener(RoomAdapter adapter, Room room) {
		super();
		this.adapter = adapter;
		this.room = room;
	}
	@Override
	public final void onClick(View it) {
		RoomAdapter adapter = this.adapter; final Room room = this.room;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(room, "$room");
		// joinEnabled is read at click time, not bind time, so changing it on the adapter also
		// affects views already bound. While it is false, the click is dropped.
		if (adapter.isActive()) {
			adapter.getListener().onRoomClick(room);
		}
	}
}

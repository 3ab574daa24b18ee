/*
 * Opens the camp of the room bound to a list item by passing that camp's id to the adapter
 * listener's openCamp.
 */
package app.ixnenor.rooms.adapter;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

import kotlin.jvm.internal.Intrinsics;

public final class CampClickListener implements View.OnClickListener {
	public final RoomAdapter adapter;
	public final Room room;
	public CampClickListener(RoomAdapter adapter, Room room) {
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
		RoomAdapter.RoomAdapterListener listener = adapter.getListener();
		Camp camp = room.getCamp();
		int campId;
		// A room without a camp, or a camp with a null id, sends 0, so openCamp always receives a
		// number. For example, a camp with id 12 sends 12, and no camp sends 0.
		campId = camp != null ? camp.getId() != null ? camp.getId(): 0 : 0;
		listener.openCamp(campId);
	}
}

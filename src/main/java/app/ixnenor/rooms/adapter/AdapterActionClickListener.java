/*
 * Passes a click on the adapter's action view to the adapter's listener as a create-room request;
 * the clicked view itself is not used.
 */
package app.ixnenor.rooms.adapter;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterActionClickListener implements View.OnClickListener {
	public final RoomAdapter adapter;
	public AdapterActionClickListener(RoomAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View it) {
		RoomAdapter adapter = this.adapter;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		// The listener is fetched from the adapter at click time, not captured when this object is
		// built.
		adapter.getListener().onCreateRoomClick();
	}
}

package app.ixnenor.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;
import com.selrevel.refactor.ixnenor.listroom.CreateRoomAction;
import com.selrevel.refactor.ixnenor.listroom.DoNothingAction;
import com.selrevel.refactor.ixnenor.listroom.OpenCreateRoomSheetAction;

import kotlin.jvm.internal.Intrinsics;

import app.ixnenor.profile.LantaRenDialogsKt;

/**
 * A [View.OnClickListener] that shows the leave room dialog, telling it whether
 * the voice notification view is visible.
 *
 * @property fragment The fragment associated with the binding.
 */
public final class RoomInfoToggleClickListener  implements View.OnClickListener {
	public final RoomsFragment fragment;
	public RoomInfoToggleClickListener(RoomsFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		final RoomsFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// The second argument is true only while the voice notification is VISIBLE; INVISIBLE and
		// GONE both count as hidden. The first and third callbacks capture the fragment and are
		// created anew on each click.
		LantaRenDialogsKt.showLeaveRoomFragmentDialog(
			fragment,
			fragment.binding.voiceNotification.getVisibility() == View.VISIBLE,
			new CreateRoomAction(fragment),
				DoNothingAction.INSTANCE,
				new OpenCreateRoomSheetAction(fragment)
		);
	}
}

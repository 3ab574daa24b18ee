package app.ixnenor.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment$setUpViews$1$4$1;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment$setUpViews$1$4$2;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment$setUpViews$1$4$3;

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
		Intrinsics.i(fragment, "this$0");
		// The second argument is true only while the voice notification is VISIBLE; INVISIBLE and
		// GONE both count as hidden. The first and third callbacks capture the fragment and are
		// created anew on each click.
		LantaRenDialogsKt.showLeaveRoomFragmentDialog(
			fragment,
			fragment.binding.voiceNotification.getVisibility() == View.VISIBLE,
			new RoomsFragment$setUpViews$1$4$1(fragment),
				RoomsFragment$setUpViews$1$4$2.a,
				new RoomsFragment$setUpViews$1$4$3(fragment)
		);
	}
}

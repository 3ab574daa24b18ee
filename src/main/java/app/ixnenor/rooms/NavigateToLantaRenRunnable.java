/*
 * Performs the hand-off from the room list to the voice room screen. It calls test(false) on the
 * fragment, clears the voice room view model's room state, and stores a room name as the room view
 * model's current text. It then navigates along the rooms-to-voice-room-with-service action. The
 * name is the event's channel name or, when that is empty, the fragment's current room name, with
 * an empty string as the last fallback.
 */
package app.ixnenor.rooms;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.chat.listeners.JsonParser;
import app.ixnenor.IxneNorActionEvent;

/**
 * A [Runnable] that clears the voice room state, stores the room name and navigates
 * to the voice room with service destination.
 *
 * @property fragment The fragment associated with the binding.
 * @property action The [IxneNorActionEvent] to inspect.
 */
public final class NavigateToLantaRenRunnable implements Runnable {

	public final RoomsFragment fragment;
	public final IxneNorActionEvent action;
	public NavigateToLantaRenRunnable(RoomsFragment fragment, IxneNorActionEvent action) {
		super();
		this.fragment = fragment;
		this.action = action;
	}

	@Override
	public final void run() {
		RoomsFragment fragment = this.fragment;
		final IxneNorActionEvent action = this.action;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(action, "$action");
		fragment.test(false);
		LantaRenViewModel lantaRenViewModel = (LantaRenViewModel)fragment.getLantaRenViewModel();
		// Room state is reset before the new name is stored and before navigation starts.
		lantaRenViewModel.clearRoomState();
		RoomViewModel model = fragment.getViewModel();
		// The channel name must not be null, because length() is called on it directly.
		String toSet = action.getChannelName();
		if(toSet.length() == 0){
            // For example, an event with channel name "" and a current room named Lobby stores
            // "Lobby". No current room, or a room whose name is null, stores "".
            toSet = fragment.getCurrentRoom() != null? fragment.getCurrentRoom().getName() != null ? (fragment.getCurrentRoom().getName()): "": "";
        }

        model.setCurrentText(toSet);
		Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
		NavController navController2 = NavHostFragment.findNavController(fragment);
		Intrinsics.checkNotNullExpressionValue(navController2, "NavHostFragment.findNavController(this)");
		JsonParser.navigateIfPresent(navController2, new ActionOnlyNavDirections(R.id.action_roomsFragment_to_lantaRenWithServiceFragment));
	}
}

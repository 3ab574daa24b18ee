/*
 * Routes each UiState2 value from the rooms view model to the fragment. Empty variants pick an
 * empty-state code, Forbidden opens the loves-and-subscriptions screen, NotFound shows a "room
 * closed" alert, SuccessUnlockRoom opens the room, and Error shows the camp error. Success reveals
 * the list and replaces its rooms. Afterwards Loading is posted back into the same state, so each
 * non-Loading value is acted on once and then replaced.
 */
package app.camp.detail.tabs.rooms;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DiscoverListBinding;
import app.anim.ViewAnimations;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampViewModel;
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomsResponse;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class RoomsStateObserver implements Observer {

    public final RoomsCampFragment fragment;

    public RoomsStateObserver(RoomsCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        RoomsCampFragment roomsCampFragment = this.fragment;
        // The cast assumes the observed data only ever carries UiState2 values; anything else
        // throws ClassCastException here.
        RoomsCampViewModel.UiState2 state = (RoomsCampViewModel.UiState2) value;
        // Singleton states are matched with Intrinsics.areEqual, a null-safe equals, so a null
        // value matches no branch and goes straight to the Loading post below.
        if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.EmptyLove.INSTANCE)) {
            // The codes are EmptyLove 1, EmptyUnlock 2, EmptyLocked 3 and EmptyDefault 0;
            // updateEmptyState decides what each code displays.
            roomsCampFragment.updateEmptyState(1);
        } else if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.EmptyUnlock.INSTANCE)) {
            roomsCampFragment.updateEmptyState(2);
        } else if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.EmptyLocked.INSTANCE)) {
            roomsCampFragment.updateEmptyState(3);
        } else if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.EmptyDefault.INSTANCE)) {
            roomsCampFragment.updateEmptyState(0);
        } else if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.Forbidden.INSTANCE)) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this state arrives.
            Context context = roomsCampFragment.requireContext();
            // The last two flags take their default values.
            roomsCampFragment.startActivity(LovesAndSubscriptionsActivity.Companion.createIntent(context, true, false));
        } else if (Intrinsics.areEqual(state, RoomsCampViewModel.UiState2.NotFound.INSTANCE)) {
            String title = roomsCampFragment.getString(R.string.unable_to_join);
            String message = roomsCampFragment.getString(R.string.room_is_already_closed);
            roomsCampFragment.showAlertDialog(title, message);
        } else if (state instanceof RoomsCampViewModel.UiState2.SuccessUnlockRoom) {
            // The room carried by the state, as posted by RoomsJoinRoomRunnable, is opened through
            // the fragment's normal room-click path.
            roomsCampFragment.onRoomClick(((RoomsCampViewModel.UiState2.SuccessUnlockRoom) state).getRoom());
        } else if (state instanceof RoomsCampViewModel.UiState2.Error) {
            roomsCampFragment.showCampError(((RoomsCampViewModel.UiState2.Error) state).getMessage());
        } else if (state instanceof RoomsCampViewModel.UiState2.Success) {
            RoomsResponse response = ((RoomsCampViewModel.UiState2.Success) state).getResponse();
            DiscoverListBinding binding = roomsCampFragment.binding;
            RecyclerView rooms = binding.list;
            // The list is made visible and the empty-state views are hidden before the adapter's
            // rooms are swapped for the response's rooms.
            ViewAnimations.show(rooms);
            roomsCampFragment.hideEmptyStates();
            RoomAdapter roomAdapter = roomsCampFragment.getRoomsAdapter();
            roomAdapter.replaceRooms(response.getRooms());
        }
        // This runs after every branch, matched or not, and hands Loading to the state (not when
        // the state is Loading already: that would post Loading to itself without end). Work a
        // branch needs from the current state must be done above this line.
        if (!(state instanceof RoomsCampViewModel.UiState2.Loading)) {
            roomsCampFragment.getRoomsViewModel().getState().postValue(RoomsCampViewModel.UiState2.Loading.INSTANCE);
        }
    }
}

/*
 * Updates the rooms screen for each UiState2 value the view model emits. Loading replaces the list
 * with the shimmer skeleton. Empty, Error, Success and SuccessPage first call showRoomList, then
 * adjust the list, the empty group or the adapter. The unlock and subscribe states open a room
 * through onRoomClick, Forbidden starts the loves-and-subscriptions screen, and NotFound shows an
 * unable-to-join dialog. After whichever branch runs, including none for a null or unknown state,
 * the refresh spinner is turned off, so a refresh started by RoomsRefreshListener ends on the next
 * state.
 */
package app.ixnenor.rooms;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomsResponse;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.IxneNorRoomBinding;
import app.dialog.Dialogs;
import app.dialog.DialogTheme;

import kotlin.jvm.internal.Intrinsics;

public final class RoomsStateObserver implements Observer {
    public final RoomsFragment fragment;

    public RoomsStateObserver(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onChanged(Object state) {
        RoomsFragment roomsFragment = this.fragment;
        // The cast accepts null, which matches no branch and only stops the spinner; an object of
        // any other type throws ClassCastException here.
        RoomViewModel.UiState2 uiState = (RoomViewModel.UiState2) state;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        // Loading swaps the list, the empty group and the ixneNor label for the shimmer
        // skeleton.
        if (uiState instanceof RoomViewModel.UiState2.Loading) {
            IxneNorRoomBinding ixneNorRoomBinding = roomsFragment.binding;
            if (ixneNorRoomBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = ixneNorRoomBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rooms");
            ViewAnimations.hide(recyclerView);
            IxneNorRoomBinding ixneNorRoomBinding2 = roomsFragment.binding;
            if (ixneNorRoomBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShimmerFrameLayout shimmerFrameLayout = ixneNorRoomBinding2.shimmerLayout;
            Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.skeleton");
            ViewAnimations.show(shimmerFrameLayout);
            IxneNorRoomBinding ixneNorRoomBinding3 = roomsFragment.binding;
            if (ixneNorRoomBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Group group = ixneNorRoomBinding3.groupView;
            Intrinsics.checkNotNullExpressionValue(group, "binding.emptyState");
            ViewAnimations.hide(group);
            IxneNorRoomBinding ixneNorRoomBinding4 = roomsFragment.binding;
            if (ixneNorRoomBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Of the states below, only Empty shows countText again; the other branches leave it
            // however showRoomList sets it.
            TextView textView = ixneNorRoomBinding4.countText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.ixneNor");
            ViewAnimations.hide(textView);
        } else if (uiState instanceof RoomViewModel.UiState2.Empty) {
            // These writes come after showRoomList, so they override whatever it sets on the same
            // views: emptyState VISIBLE, ixneNor shown, rooms GONE.
            roomsFragment.showRoomList();
            IxneNorRoomBinding ixneNorRoomBinding5 = roomsFragment.binding;
            if (ixneNorRoomBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ixneNorRoomBinding5.groupView.setVisibility(View.VISIBLE);
            IxneNorRoomBinding ixneNorRoomBinding6 = roomsFragment.binding;
            if (ixneNorRoomBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = ixneNorRoomBinding6.countText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.ixneNor");
            ViewAnimations.show(textView2);
            IxneNorRoomBinding ixneNorRoomBinding7 = roomsFragment.binding;
            if (ixneNorRoomBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ixneNorRoomBinding7.recyclerView.setVisibility(View.GONE);
        } else if (uiState instanceof RoomViewModel.UiState2.Error) {
            // Error does not touch the adapter, so rooms from the last successful load stay in it,
            // and the message goes only to the debug log.
            String message = ((RoomViewModel.UiState2.Error) uiState).getMessage();
            roomsFragment.showRoomList();
            Log.d("debug", "show error: " + message);
        } else if (uiState instanceof RoomViewModel.UiState2.Success) {
            RoomsResponse roomsResponse = ((RoomViewModel.UiState2.Success) uiState).getData();
            roomsFragment.showRoomList();
            IxneNorRoomBinding ixneNorRoomBinding8 = roomsFragment.binding;
            if (ixneNorRoomBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unlike Loading and Empty, Success sets visibility directly, without ViewAnimations:
            // the list becomes VISIBLE and the empty group GONE at once.
            ixneNorRoomBinding8.recyclerView.setVisibility(View.VISIBLE);
            ixneNorRoomBinding8.groupView.setVisibility(View.GONE);
            RoomAdapter roomAdapter = roomsFragment.roomsAdapter;
            // roomsAdapter is a field read directly. If it is still null, the branch throws after
            // the views have already been switched.
            if (roomAdapter != null) {
                roomAdapter.replaceRooms(roomsResponse.getRooms());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                throw null;
            }
        } else if (uiState instanceof RoomViewModel.UiState2.SuccessPage) {
            // SuccessPage changes no visibility itself, leaving the list and the empty group as
            // showRoomList sets them, and passes its rooms to appendRooms instead of replaceRooms.
            RoomsResponse roomsResponse2 = ((RoomViewModel.UiState2.SuccessPage) uiState).getData();
            roomsFragment.showRoomList();
            RoomAdapter roomAdapter2 = roomsFragment.roomsAdapter;
            if (roomAdapter2 != null) {
                roomAdapter2.appendRooms(roomsResponse2.getRooms());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                throw null;
            }
        } else if (uiState instanceof RoomViewModel.UiState2.SuccessUnlockRoom) {
            // SuccessUnlockRoom carries a room, such as the one RoomPostRunnable posts.
            // SuccessSubscribe passes null to onRoomClick instead, so onRoomClick has to accept a
            // null room.
            roomsFragment.onRoomClick(((RoomViewModel.UiState2.SuccessUnlockRoom) uiState).getData());
        } else if (uiState instanceof RoomViewModel.UiState2.SuccessSubscribe) {
            roomsFragment.onRoomClick(null);
        } else if (uiState instanceof RoomViewModel.UiState2.Forbidden) {
            LovesAndSubscriptionsActivity.Companion companion = LovesAndSubscriptionsActivity.Companion;
            // requireContext throws IllegalStateException if the fragment is detached when
            // Forbidden arrives.
            Context requireContext = roomsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            roomsFragment.startActivity(companion.createIntent(requireContext, false, false));
        } else if (uiState instanceof RoomViewModel.UiState2.NotFound) {
            Dialogs.DialogFactory factory = Dialogs.DialogFactory;
            FragmentActivity requireActivity = roomsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            String string = roomsFragment.getString(R.string.unable_to_join);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_to_join)");
            String string2 = roomsFragment.getString(R.string.room_is_already_closed);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.room_is_already_closed)");
            String string3 = roomsFragment.getString(R.string.alert_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert_dialog_ok)");
            // The dialog gets the unable_to_join title, the room_is_already_closed message, the OK
            // label and ThemeDefault, plus two click listeners; NoOpDialogClickListener's onClick
            // does nothing.
            factory.createConfirmDialog(requireActivity, string, string2, string3, "", DialogTheme.ThemeDefault.INSTANCE, NoOpDialogClickListener2.instance, NoOpDialogClickListener.INSTANCE).show();
        }
        // No branch returns early, so this runs after every state, even the ones that start an
        // activity or open a dialog.
        IxneNorRoomBinding ixneNorRoomBinding10 = roomsFragment.binding;
        if (ixneNorRoomBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ixneNorRoomBinding10.refreshLayout.setRefreshing(false);
    }
}

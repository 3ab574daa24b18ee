/*
 * Handles a pull-to-refresh on the rooms list by keeping the spinner on and asking the view model
 * for a new search. RoomsStateObserver turns the spinner off at the end of every state it
 * receives. An unset binding throws before the search runs.
 */
package app.ixnenor.rooms;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import app.databinding.IxneNorRoomBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RoomsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RoomsFragment fragment;

    public RoomsRefreshListener(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onRefresh() {
        RoomsFragment roomsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        IxneNorRoomBinding ixneNorRoomBinding = roomsFragment.binding;
        if (ixneNorRoomBinding != null) {
            ixneNorRoomBinding.refreshLayout.setRefreshing(true);
            roomsFragment.getViewModel().search(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

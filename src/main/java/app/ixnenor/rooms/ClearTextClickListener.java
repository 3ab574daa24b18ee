/*
 * Empties the rooms search input and runs the search again. The input is reached through the
 * fragment's current binding, but the search goes through the view model of the binding captured
 * at construction. Both must be set, or the click throws.
 */
package app.ixnenor.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import app.databinding.IxneNorRoomBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final IxneNorRoomBinding roomBinding;
    public final RoomsFragment fragment;

    public ClearTextClickListener(RoomsFragment roomsFragment, IxneNorRoomBinding ixneNorRoomBinding) {
        this.fragment = roomsFragment;
        this.roomBinding = ixneNorRoomBinding;
    }

    @Override
    public final void onClick(View view) {
        RoomsFragment roomsFragment = this.fragment;
        IxneNorRoomBinding ixneNorRoomBinding = this.roomBinding;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        Intrinsics.checkNotNullParameter(ixneNorRoomBinding, "$this_with");
        IxneNorRoomBinding ixneNorRoomBinding2 = roomsFragment.binding;
        // A null fragment binding skips the text reset and throws
        // UninitializedPropertyAccessException below.
        if (ixneNorRoomBinding2 != null) {
            ixneNorRoomBinding2.searchInput.setText("");
            RoomViewModel roomViewModel = ixneNorRoomBinding.viewModel;
            // Throws NullPointerException if the captured binding has no view model bound.
            Intrinsics.checkNotNull(roomViewModel);
            roomViewModel.search(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Toggles the rooms screen's menuIcon from each Boolean that LiveData emits. The binding is read
 * from the fragment on every change, so the listener follows the fragment's current view. An unset
 * binding throws UninitializedPropertyAccessException before any visibility changes.
 */
package app.ixnenor.rooms;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import androidx.lifecycle.Observer;

import app.databinding.IxneNorRoomBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RoomsEmptyObserver implements Observer {
    public final RoomsFragment fragment;

    public RoomsEmptyObserver(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onChanged(Object isSearchEmpty) {
        RoomsFragment roomsFragment = this.fragment;
        Boolean isEmpty = (Boolean) isSearchEmpty;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        IxneNorRoomBinding ixneNorRoomBinding = roomsFragment.binding;
        if (ixneNorRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = ixneNorRoomBinding.menuIcon;
        Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
        // true hides menuIcon with GONE, so it takes no layout space. false shows it. A null
        // value throws at the check above.
        imageView.setVisibility(isEmpty.booleanValue() ? View.GONE : View.VISIBLE);
    }
}

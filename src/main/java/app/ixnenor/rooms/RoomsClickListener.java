/*
 * Forwards every tap to RoomsFragment.openLandingPage, whichever view was tapped. The fragment is
 * fixed at construction and is checked for null on each click.
 */
package app.ixnenor.rooms;

import android.view.View;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomsClickListener implements View.OnClickListener {
    public final RoomsFragment fragment;

    public RoomsClickListener(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onClick(View view) {
        RoomsFragment roomsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        roomsFragment.openLandingPage();
    }
}

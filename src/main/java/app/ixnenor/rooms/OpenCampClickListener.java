/*
 * Opens CampActivity from the rooms fragment on each tap, with an explicit intent that carries no
 * extras or flags. requireContext throws if the fragment is detached when the tap arrives.
 */
package app.ixnenor.rooms;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.ixnenor.camp.CampActivity;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCampClickListener implements View.OnClickListener {
    public final RoomsFragment fragment;

    public OpenCampClickListener(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onClick(View view) {
        RoomsFragment roomsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        Intent intent = new Intent(roomsFragment.requireContext(), CampActivity.class);
        roomsFragment.startActivity(intent);
    }
}

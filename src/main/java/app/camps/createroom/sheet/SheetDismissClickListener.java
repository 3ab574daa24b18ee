package app.camps.createroom.sheet;

import android.view.View;

import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment;

/**
 * Listens for click events on the sheet and hands them to the parent fragment manager.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final CampsFromCreateRoomFragment fragment;

    @Override
    public final void onClick(View view) {
        // Same call as in BackStackClickListener; only the states that install each listener
        // differ.
        fragment.getParentFragmentManager().popBackStack();
    }

    public SheetDismissClickListener(CampsFromCreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}

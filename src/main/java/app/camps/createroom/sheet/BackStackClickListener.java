package app.camps.createroom.sheet;

import android.view.View;

import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment;

/**
 * Listens for click events and hands them to the parent fragment manager.
 */
public final class BackStackClickListener implements View.OnClickListener {
    /**
     * The parent fragment manager is looked up on each click, so this throws IllegalStateException
     * if the fragment is no longer attached.
     */
    public final CampsFromCreateRoomFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public BackStackClickListener(CampsFromCreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}

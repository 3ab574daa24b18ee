/*
 * Forwards a click on any view it is set on to the create-room fragment's editInterests. The
 * clicked view is ignored, and the fragment is fixed when the listener is constructed.
 */
package app.createroom.ui;

import android.view.View;

import com.selrevel.refactor.ixnenor.createroom.CreateRoomFragment;

/**
 * Listens for click events and calls {@link CreateRoomFragment#editInterests()}.
 */
public final class CreateRoomEditListener implements View.OnClickListener {
    public final CreateRoomFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.editInterests();
    }

    public CreateRoomEditListener(CreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}

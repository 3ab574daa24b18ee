package app.createroom.ui;

import android.view.View;

import com.selrevel.refactor.ixnenor.createroom.CreateRoomFragment;

/**
 * Listens for click events and starts the room creation
 * process in {@link CreateRoomFragment#submitRoom()}.
 */
public final class CreateRoomSubmitListener implements View.OnClickListener {
    public final CreateRoomFragment fragment;

    @Override
    public final void onClick(View view) {
        // Holds the fragment, so it lives as long as the view that keeps this listener.
        fragment.submitRoom();
    }

    public CreateRoomSubmitListener(CreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Handles the join button on the room preview: the room name from the fragment's navigation
 * arguments is stored as the view model's current text, then used to redirect into that room.
 */
package app.ixnenor.preview;

import android.view.View;

import com.selrevel.refactor.directvoice.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoomClickListener implements View.OnClickListener {

    public final PreviewRoomFragment fragment;

    public JoinRoomClickListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewRoomFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        // The view model is updated first, so it already holds the name before the redirect leaves
        // this screen.
        fragment.getRoomViewModel().setCurrentText(fragment.getNavArgs().getRoomName());
        fragment.redirectToRoomWithChannelName(fragment.getNavArgs().getRoomName());
    }

}

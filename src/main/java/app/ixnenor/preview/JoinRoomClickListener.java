package app.ixnenor.preview;

import android.view.View;

import com.selrevel.refactor.ixnenor.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoomClickListener implements View.OnClickListener {

    public final PreviewRoomFragment fragment;

    public JoinRoomClickListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewRoomFragment fragment = this.fragment;
        int i = PreviewRoomFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        // The join request goes through the view model before the redirect. Both steps use the
        // channel name from the navigation arguments.
        fragment.getRoomViewModel().joinRoom(fragment.getNavArgs().channelName);
        fragment.redirectToRoomWithChannelName(fragment.getNavArgs().channelName);
    }

}

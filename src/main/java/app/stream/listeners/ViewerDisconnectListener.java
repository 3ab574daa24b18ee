/*
 * Dialog button handler that asks the view model to disconnect the viewer whose id was fixed when
 * the listener was built.
 */
package app.stream.listeners;

import android.content.DialogInterface;


import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerDisconnectListener implements DialogInterface.OnClickListener {
    public final int $viewerId;
    public final StreamingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamingActivity streamingActivity = this.activity;
        int viewerId = this.$viewerId;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        StreamingViewModel streamViewModel = streamingActivity.getStreamViewModel();
        // Throws NullPointerException if the activity returns no view model, so disconnectViewer
        // is not reached with a missing model.
        Objects.requireNonNull(streamViewModel);
        streamViewModel.disconnectViewer(viewerId);
    }

    /**
     * The viewer id is captured here, so the click applies to the viewer the dialog was built for.
     */
    public ViewerDisconnectListener(StreamingActivity streamingActivity, int viewerId) {
        this.activity = streamingActivity;
        this.$viewerId = viewerId;
    }
}

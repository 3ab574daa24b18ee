package app.ixnenor.preview;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.ixnenor.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles an activity result for the preview fragment. It redirects to the room only on a
 * successful result that carries extras.
 */
public final class ActivityResultListener implements r.a.n.a {
    public final PreviewRoomFragment fragment;

    public ActivityResultListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void a(Object obj) {
        PreviewRoomFragment fragment = this.fragment;
        ActivityResult it = (ActivityResult) obj;
        int i = PreviewRoomFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        Intrinsics.checkNotNullParameter(
                it,
                "result"
        );
        // -1 is Activity.RESULT_OK. A cancelled result, or one with no data or no extras, leaves
        // the preview as it is.
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            if (data != null && data.getExtras() != null) {
                fragment.redirectToRoomWithChannelName(fragment.getNavArgs().channelName);
            }
        }
    }

}

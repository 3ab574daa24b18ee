/*
 * Receives the result of an activity launched from the room preview and, only when it returns
 * RESULT_OK with an Intent that carries extras, sends the preview fragment into the room named in
 * its navigation arguments.
 */
package app.ixnenor.preview;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.directvoice.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final PreviewRoomFragment fragment;

    public ActivityResultListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PreviewRoomFragment fragment = this.fragment;
        // Throws if the fragment reference is null, before the result is examined.
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        Intrinsics.checkNotNullParameter(
                result,
                "result"
        );
        // A cancelled result, or one with no data or no extras, leaves the preview as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.getExtras() != null) {
                // The extras are only tested for presence; the room name comes from the fragment's
                // nav args, never from the returned Intent.
                fragment.redirectToRoomWithChannelName(fragment.getNavArgs().getRoomName());
            }
        }
    }

}

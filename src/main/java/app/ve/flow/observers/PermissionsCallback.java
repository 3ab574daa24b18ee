/*
 * Routes a permission request result on the video creation activity to one of two follow-ups,
 * depending on whether any permission was refused.
 */
package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import com.fenriro.sdk.ve.flow.VideoCreationActivity;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionsCallback implements ActivityResultCallback {
    public final VideoCreationActivity activity;

    public PermissionsCallback(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        VideoCreationActivity videoCreationActivity = this.activity;
        Map map = (Map) obj;
        VideoCreationActivity.Companion companion = VideoCreationActivity.Companion;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "results");
        // A single false value is enough to call y2; an empty or all-true map invokes j_2 instead.
        // Example: {CAMERA=true, RECORD_AUDIO=false} calls y2.
        if (map.containsValue(Boolean.FALSE)) {
            videoCreationActivity.y2();
        } else {
            videoCreationActivity.j_2.invoke();
        }
    }
}

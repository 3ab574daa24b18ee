/*
 * Handles the result of a storage permission request. An explicit refusal of
 * WRITE_EXTERNAL_STORAGE calls onToggle(true) on the top fragment when it is an
 * EffectsPanelListener; any other result calls S2 on the activity.
 */
package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.effects.ui.EffectsPanelListener;

import com.fenriro.sdk.ve.flow.VideoCreationActivity;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

public final class StoragePermissionHandler implements ActivityResultCallback {
    public final VideoCreationActivity activity;

    public StoragePermissionHandler(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EffectsPanelListener effectsPanelListener;
        Map<String, Boolean> map = (Map) obj;
        VideoCreationActivity videoCreationActivity = this.activity;
        VideoCreationActivity.Companion companion = VideoCreationActivity.Companion;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "results");
        // Only an explicit false for this key counts as refusal; a missing key gives null, which
        // areEqual does not match, so S2 runs. Other permissions in the map are never read.
        if (Intrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.FALSE)) {
            Fragment topFragment = MediaHelpers.getTopFragment(videoCreationActivity);
            if (topFragment instanceof EffectsPanelListener) {
                effectsPanelListener = (EffectsPanelListener) topFragment;
            } else {
                effectsPanelListener = null;
            }
            if (effectsPanelListener != null) {
                effectsPanelListener.onToggle(true);
                // After a refusal S2 is skipped whether or not the top fragment was an effects
                // panel.
                return;
            }
            return;
        }
        videoCreationActivity.S2();
    }
}

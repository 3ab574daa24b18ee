package app.ve.flow.observers;

import com.fenriro.sdk.cameraui.ui.CameraFragment;
import com.fenriro.sdk.ve.flow.VideoCreationActivity;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment;

/**
 * MediaHelpers' lookups of the flow's camera and trimmer screens by tag; this file comes into the
 * build with CameraFragment and VideoTrimmerFragment.
 */
public final class FlowFragmentLookups {
    public static final CameraFragment findCameraFragment(VideoCreationActivity activity) {
        return MediaHelpers.findFragmentByTag(activity, "CameraFragment", CameraFragment.class);
    }

    public static final VideoTrimmerFragment findTrimmerFragment(VideoCreationActivity activity) {
        return MediaHelpers.findFragmentByTag(activity, "VideoTrimmerFragment", VideoTrimmerFragment.class);
    }
}

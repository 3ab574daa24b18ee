/*
 * Reacts to video recording events by passing the file path of each recording that finalized
 * without error to the fragment for review and upload, with true as the second argument.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import androidx.camera.video.VideoRecordEvent;

public final class CameraStateConsumer implements androidx.core.util.Consumer<VideoRecordEvent> {

    public final ChatCameraFragment fragment;


    public CameraStateConsumer(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(VideoRecordEvent event) {
        ChatCameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only Finalize events carry a media path. Other events are ignored.
        if (!(event instanceof VideoRecordEvent.Start) && event instanceof VideoRecordEvent.Finalize
                && !((VideoRecordEvent.Finalize) event).hasError()) {
            // getPath() can be null for a URI with no path part, so an empty string is passed in
            // that case instead.
            String imagePath = ((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri().getPath();
            fragment.sendMediaToReviewAndUpload(imagePath == null ? "" : imagePath, true);
        }
    }
}

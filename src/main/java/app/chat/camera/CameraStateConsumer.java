package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import androidx.camera.video.VideoRecordEvent;

/**
 * Sends captured media to review once the camera reports an event.
 */
public final class CameraStateConsumer implements androidx.core.util.Consumer<VideoRecordEvent> {

    public final ChatCameraFragment fragment;


    public CameraStateConsumer(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(VideoRecordEvent obj) {
        ChatCameraFragment fragment = this.fragment;
        VideoRecordEvent it = obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only q1.a events carry a media path. Other events are ignored.
        if (!(it instanceof VideoRecordEvent.Start) && it instanceof VideoRecordEvent.Finalize
                && !((VideoRecordEvent.Finalize) it).hasError()) {
            String imagePath = ((VideoRecordEvent.Finalize) it).getOutputResults().getOutputUri().getPath();
            // A null path is replaced so the callee never receives null.
            fragment.sendMediaToReviewAndUpload(imagePath == null ? "" : imagePath, true);
        }
    }
}

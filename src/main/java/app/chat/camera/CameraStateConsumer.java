package app.chat.camera;

import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import r.e.d.q1;

/**
 * Sends captured media to review once the camera reports an event.
 */
public final class CameraStateConsumer implements r.k.k.a {

    public final ChatCameraFragment fragment;


    public CameraStateConsumer(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatCameraFragment fragment = this.fragment;
        q1 it = (q1) obj;
        int defaultValue = ChatCameraFragment.DEFAULT_VALUE;
        a0.l.b.f.i(fragment, "this$0");
        // Only q1.a events carry a media path. Other events are ignored.
        if (!(it instanceof q1.d) && it instanceof q1.a) {
            String imagePath = ((q1.a) it).b.a().getPath();
            // A null path is replaced so the callee never receives null.
            fragment.sendMediaToReviewAndUpload(imagePath == null ? "" : imagePath, true);
        }
    }
}

/*
 * Copies the display id of the fragment's camera preview view into the fragment.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import app.ui.binding2.CameraPreviewBinding;

public final class DisplayIdUpdater implements Runnable {

    public final ChatCameraFragment fragment;


    public DisplayIdUpdater(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatCameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CameraPreviewBinding cameraPreviewBinding = fragment.getBinding();
        // A binding that is not yet set throws UninitializedPropertyAccessException.
        if (cameraPreviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getDisplay() returns null until the preview view is attached to a window, so this must
        // run after it is attached.
        fragment.setDisplayId(cameraPreviewBinding.previewView.getDisplay().getDisplayId());
    }
}

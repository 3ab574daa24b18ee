/*
 * Declares one method that takes a ChatCameraFragment to inject.
 */
package app.chat.camera;

import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

public interface CameraFragmentInjector {
    void injectCameraFragment(ChatCameraFragment chatCameraFragment);
}

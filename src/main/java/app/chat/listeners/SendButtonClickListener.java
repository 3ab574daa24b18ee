/*
 * On a click, opens the fragment's camera when both the camera and record-audio permissions are
 * held. If either is missing, it launches the camera permission request instead.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;

public final class SendButtonClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public SendButtonClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.hasPermission(this$0.cameraPermission) || !this$0.hasPermission(this$0.recordAudioPermission)) {
            // In both missing cases the camera permission is what gets requested, and this click
            // does not open the camera.
            this$0.cameraPermissionLauncher.launch(this$0.cameraPermission, null);
        } else {
            this$0.openCamera();
        }
    }
}

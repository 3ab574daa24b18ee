/*
 * Result callback for a single permission request. When access is granted, it checks the
 * record-audio permission: if that is missing it asks for it through the camera launcher, and
 * otherwise it opens the camera. A denial does nothing.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.conversation.ConversationFragment;

public final class PermissionResultListener implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final ConversationFragment fragment;

    public PermissionResultListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted.booleanValue()) {
            if (!conversationFragment.hasPermission(conversationFragment.recordAudioPermission)) {
                // When audio access is missing, the camera is not opened on this pass; only the
                // further request is made.
                conversationFragment.cameraLauncher.launch(conversationFragment.recordAudioPermission, null);
            } else {
                conversationFragment.openCamera();
            }
        }
    }
}

/*
 * Receives the result of a permission request as a Boolean and opens the fragment's camera only
 * when the permission was granted.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.conversation.ConversationFragment;

public final class OpenCameraPermissionCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final ConversationFragment fragment;

    public OpenCameraPermissionCallback(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        ConversationFragment this$0 = this.fragment;
        Boolean isGranted = (Boolean) result;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null result throws here, and false leaves the camera closed with no message.
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted.booleanValue()) {
            this$0.openCamera();
        }
    }
}

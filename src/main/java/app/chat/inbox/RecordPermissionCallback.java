/*
 * Opens the camera once the requested permission is granted. A denial does nothing: there is no
 * second request and no message. Unlike AudioPermissionCallback, it does not check RECORD_AUDIO
 * before navigating.
 */
package app.chat.inbox;

import androidx.activity.result.ActivityResultCallback;

import com.selrevel.chat.inbox.ChatInboxFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecordPermissionCallback implements ActivityResultCallback<Boolean> {
    public final ChatInboxFragment fragment;

    public RecordPermissionCallback(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted.booleanValue()) {
            chatInboxFragment.navigateToCamera();
        }
    }
}

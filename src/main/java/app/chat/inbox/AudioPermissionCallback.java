package app.chat.inbox;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.selrevel.chat.inbox.ChatInboxFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * After a grant, RECORD_AUDIO must also be held before the camera opens. A denial ends here.
 */
public final class AudioPermissionCallback implements ActivityResultCallback<Boolean> {
    public final ChatInboxFragment fragment;

    public AudioPermissionCallback(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted.booleanValue()) {
            boolean hasAudioPermission = true;
            // checkSelfPermission returns PERMISSION_GRANTED when the permission is held. Any
            // other value starts a second request, and the camera does not open from this call.
            if (ContextCompat.checkSelfPermission(chatInboxFragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                hasAudioPermission = false;
            }
            // Audio permission is still needed before opening the camera
            if (!hasAudioPermission) {
                chatInboxFragment.getMediaPermissionLauncher().launch(Manifest.permission.RECORD_AUDIO, null);
                return;
            }
            chatInboxFragment.navigateToCamera();
        }
    }
}

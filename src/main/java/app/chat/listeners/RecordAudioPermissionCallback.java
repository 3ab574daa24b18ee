/*
 * Receives the result of a permission request and, only when it was granted, starts recording
 * through the fragment; a denial changes nothing. A null result would throw when unboxed.
 */
package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationFragment;

public final class RecordAudioPermissionCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final ConversationFragment fragment;

    public RecordAudioPermissionCallback(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        ConversationFragment conversationFragment = this.fragment;
        if (isGranted.booleanValue()) {
            conversationFragment.startRecording();
        }
    }
}

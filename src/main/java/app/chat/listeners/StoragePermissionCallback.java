/*
 * Receives the result of a permission request and, only when it was granted, opens the fragment's
 * media selector; a denial leaves the screen as is. A null result would throw when unboxed.
 */
package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationFragment;

public final class StoragePermissionCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final ConversationFragment fragment;

    public StoragePermissionCallback(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        ConversationFragment conversationFragment = this.fragment;
        if (isGranted.booleanValue()) {
            conversationFragment.openMediaSelector();
        }
    }
}

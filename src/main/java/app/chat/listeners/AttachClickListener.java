/*
 * On the attach button, opens the media selector when the fragment already holds its storage
 * permission; otherwise it asks for that permission through the fragment's gallery launcher.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;

public final class AttachClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public AttachClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        // When access is missing, this click only launches the permission request and does not
        // open the selector.
        if (!conversationFragment.hasPermission(conversationFragment.storagePermission)) {
            conversationFragment.galleryLauncher.launch(conversationFragment.storagePermission, null);
        } else {
            conversationFragment.openMediaSelector();
        }
    }
}

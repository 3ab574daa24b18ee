/*
 * A shared singleton dialog button listener whose click only reads the fragment's Companion, with
 * no other effect.
 */
package app.chat.inbox;

import android.content.DialogInterface;

import com.selrevel.chat.inbox.ChatInboxFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatInboxFragment.Companion companion = ChatInboxFragment.Companion;
    }
}

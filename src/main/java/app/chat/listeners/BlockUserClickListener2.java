/*
 * Handles a click by building a block-confirmation dialog for the conversation screen. The message
 * is assembled from two string resources placed around the view model's searchQuery. Confirming
 * hands control to a BlockUserClickListener built on the same fragment, and the cancel button uses
 * EmptyDialogClickListener2, whose onClick does nothing.
 */
package app.chat.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.chat.conversation.ConversationFragment;

public final class BlockUserClickListener2 implements View.OnClickListener {
    public final ConversationFragment fragment;

    public BlockUserClickListener2(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        FragmentActivity requireActivity = conversationFragment.requireActivity();
        String string = conversationFragment.getResources().getString(R.string.block_this_title);
        String string2 = conversationFragment.getResources().getString(R.string.block_message_first_part);
        // Example: with a first part "A", a query "x" and a second part "B", the message reads "A
        // x? B"; a null searchQuery is concatenated as the text null.
        String message = string2 + " " + conversationFragment.getViewModel().searchQuery + "? "
                + conversationFragment.getResources().getString(R.string.block_message_second_part);
        String string4 = conversationFragment.getResources().getString(R.string.block);
        String string5 = conversationFragment.getResources().getString(R.string.cancel);
        // requireActivity throws if the fragment is not attached to an activity, so this click
        // must arrive while the fragment is attached.
        Dialogs.DialogFactory.createConfirmDialog(requireActivity, string, message, string4, string5, DialogTheme.ThemeDefault.INSTANCE, new BlockUserClickListener(conversationFragment), EmptyDialogClickListener2.instance).show();
    }
}

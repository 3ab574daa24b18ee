/*
 * Click handler that asks for confirmation before deleting. It loads the title, the message and
 * the delete and cancel labels from the fragment's resources and shows a confirm dialog with the
 * default theme. The positive action is a DeleteRequestsConfirmListener bound to the fragment and
 * the negative one is the shared CancelDialogClickListener instance, so nothing is deleted until
 * the user confirms.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.chat.conversation.ConversationFragment;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public DeleteConfirmClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click that arrives after detaching fails here instead of showing a dialog.
        FragmentActivity requireActivity = conversationFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The labels are read again on every click, so the dialog follows the current
        // configuration's resources.
        String string = conversationFragment.getResources().getString(R.string.delete_this_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_this_title)");
        String string2 = conversationFragment.getResources().getString(R.string.delete_this_message);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.delete_this_message)");
        String string3 = conversationFragment.getResources().getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.delete)");
        String string4 = conversationFragment.getResources().getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.cancel)");
        Dialogs.DialogFactory.createConfirmDialog(requireActivity, string, string2, string3, string4, DialogTheme.ThemeDefault.INSTANCE, new DeleteRequestsConfirmListener(conversationFragment), CancelDialogClickListener.instance).show();
    }
}

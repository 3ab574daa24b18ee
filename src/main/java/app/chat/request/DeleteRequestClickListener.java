/*
 * Asks for confirmation before deleting the selected chat requests. With at least one selected id,
 * it loads the delete-this title and message and the delete and cancel labels. It then shows a
 * confirm dialog in the default theme. The dialog's first listener is DeleteRequestDialogListener
 * and its second is NoOpAlternateDialogListener.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.request.ChatRequestFragment;

import app.dialog.Dialogs;
import app.dialog.DialogTheme;

public final class DeleteRequestClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty selection skips the dialog entirely; the dialog listener checks the selection
        // again when pressed.
        if (!fragment.getViewModel().getSelectedRequestIds().isEmpty()) {
                        FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String string = fragment.getResources().getString(R.string.delete_this_title);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_this_title)");
            String string2 = fragment.getResources().getString(R.string.delete_this_message);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.delete_this_message)");
            String string3 = fragment.getResources().getString(R.string.delete);
            Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.delete)");
            String string4 = fragment.getResources().getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.cancel)");
            // The dialog only asks; deletion waits for DeleteRequestDialogListener.
            Dialogs.DialogFactory.createConfirmDialog(activity, string, string2, string3, string4, DialogTheme.ThemeDefault.INSTANCE, new DeleteRequestDialogListener(fragment), NoOpAlternateDialogListener.INSTANCE).show();
        }
    }

    public DeleteRequestClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}

/*
 * Asks for confirmation before deleting every chat request. On click it loads the title, the
 * message and the delete and cancel labels from resources. It then shows a confirm dialog in the
 * default theme. Its first listener, ChatRequestDeleteAllDialogListener, performs the deletion,
 * and its second, NoOpDialogListener, does nothing.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.request.ChatRequestFragment;

import app.dialog.Dialogs;
import app.dialog.DialogTheme;

public final class ChatRequestDeleteAllClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        // Unlike the single-delete button, there is no selection check, so the dialog opens even
        // when nothing is selected.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String string = fragment.getResources().getString(R.string.delete_all_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_all_title)");
        String string2 = fragment.getResources().getString(R.string.delete_all_message);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.delete_all_message)");
        String string3 = fragment.getResources().getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.delete)");
        String string4 = fragment.getResources().getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.cancel)");
        // Nothing is deleted here; the deletion runs only when the dialog invokes the first
        // listener.
        Dialogs.DialogFactory.createConfirmDialog(activity, string, string2, string3, string4, DialogTheme.ThemeDefault.INSTANCE, new ChatRequestDeleteAllDialogListener(fragment), NoOpDialogListener.INSTANCE).show();
    }

    public ChatRequestDeleteAllClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}

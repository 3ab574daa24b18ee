package app.chat.request;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.request.ChatRequestFragment;

import app.dialog.Dialogs;

/**
 * Opens the delete confirmation only when at least one request is selected.
 */
public final class DeleteRequestClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        if (!fragment.getViewModel().selectedRequestIds.isEmpty()) {
            Dialogs.DialogFactory factory = Dialogs.factory;
            FragmentActivity activity = fragment.requireActivity();
            a0.l.b.f.h(activity, "requireActivity()");
            String string = fragment.getResources().getString(R.string.delete_this_title);
            a0.l.b.f.h(string, "resources.getString(R.string.delete_this_title)");
            String string2 = fragment.getResources().getString(R.string.delete_this_message);
            a0.l.b.f.h(string2, "resources.getString(R.string.delete_this_message)");
            String string3 = fragment.getResources().getString(R.string.delete);
            a0.l.b.f.h(string3, "resources.getString(R.string.delete)");
            String string4 = fragment.getResources().getString(R.string.cancel);
            a0.l.b.f.h(string4, "resources.getString(R.string.cancel)");
            // Confirm runs DeleteRequestDialogListener. Cancel uses the no-op listener, so
            // dismissing keeps the selection as it was.
            Dialogs.DialogFactory.createDialog(factory, activity, string, string2, string3, string4, null, new DeleteRequestDialogListener(fragment), NoOpAlternateDialogListener.INSTANCE, 32).show();
        }
    }

    public DeleteRequestClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}

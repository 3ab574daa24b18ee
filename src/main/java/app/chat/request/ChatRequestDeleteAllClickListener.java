package app.chat.request;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.request.ChatRequestFragment;

import app.dialog.Dialogs;

/**
 * Asks for confirmation before deleting every request. The dialog appears even when no request is
 * selected.
 */
public final class ChatRequestDeleteAllClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        Dialogs.DialogFactory factory = Dialogs.factory;
        FragmentActivity activity = fragment.requireActivity();
        a0.l.b.f.h(activity, "requireActivity()");
        String string = fragment.getResources().getString(R.string.delete_all_title);
        a0.l.b.f.h(string, "resources.getString(R.string.delete_all_title)");
        String string2 = fragment.getResources().getString(R.string.delete_all_message);
        a0.l.b.f.h(string2, "resources.getString(R.string.delete_all_message)");
        String string3 = fragment.getResources().getString(R.string.delete);
        a0.l.b.f.h(string3, "resources.getString(R.string.delete)");
        String string4 = fragment.getResources().getString(R.string.cancel);
        a0.l.b.f.h(string4, "resources.getString(R.string.cancel)");
        // Delete runs ChatRequestDeleteAllDialogListener. Cancel uses the no-op listener, so
        // dismissing changes nothing.
        Dialogs.DialogFactory.createDialog(factory, activity, string, string2, string3, string4, null, new ChatRequestDeleteAllDialogListener(fragment), NoOpDialogListener.INSTANCE, 32).show();
    }

    public ChatRequestDeleteAllClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}

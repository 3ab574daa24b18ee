package app.chat.details;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.details.DetailsFragment;

import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;

/**
 * Asks for confirmation before deleting. Only the delete choice reaches
 * DeleteRequestsClickListener; the other button gets the shared no-op listener.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DetailsFragment fragment;

    public DeleteConfirmClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsFragment detailsFragment = this.fragment;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        Dialogs.DialogFactory dialogFactory = Dialogs.factory;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails before any dialog is built.
        FragmentActivity requireActivity = detailsFragment.requireActivity();
        a0.l.b.f.h(requireActivity, "requireActivity()");
        String string = detailsFragment.getResources().getString(R.string.delete_this_title);
        a0.l.b.f.h(string, "resources.getString(R.string.delete_this_title)");
        String detailsString = AppHelpers.getDetailsString(detailsFragment, R.string.delete_this_message, "resources.getString(R.string.delete_this_message)");
        String detailsString2 = AppHelpers.getDetailsString(detailsFragment, R.string.delete, "resources.getString(R.string.delete)");
        String detailsString3 = AppHelpers.getDetailsString(detailsFragment, R.string.cancel, "resources.getString(R.string.cancel)");
        // A new listener is made on every click, each holding this fragment.
        DeleteRequestsClickListener deleteRequestsClickListener = new DeleteRequestsClickListener(detailsFragment);
        NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
        // Mask 32 lets the sixth argument take its default value.
        Dialogs.DialogFactory.createConfirmDialog$default(dialogFactory, requireActivity, string, detailsString, detailsString2, detailsString3, null, deleteRequestsClickListener, noOpDialogClickListener, 32).show();
    }
}

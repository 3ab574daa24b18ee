/*
 * On a view click, builds and shows a confirmation dialog whose two click handlers are
 * DeleteRequestsClickListener, which deletes the selected requests, and NoOpDialogClickListener,
 * which does nothing.
 */
package app.chat.details;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.chat.details.DetailsFragment;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DetailsFragment fragment;

    public DeleteConfirmClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    /**
     * The title, message and button labels are read from the fragment's resources on every click.
     * requireActivity throws if the fragment is not attached to an activity, so clicks must arrive
     * while it is attached.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsFragment detailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        FragmentActivity requireActivity = detailsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = detailsFragment.getResources().getString(R.string.delete_this_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_this_title)");
        String detailsString = detailsFragment.getResources().getString(R.string.delete_this_message);
        String detailsString2 = detailsFragment.getResources().getString(R.string.delete);
        String detailsString3 = detailsFragment.getResources().getString(R.string.cancel);
        // A new DeleteRequestsClickListener is bound to this fragment on each click, so the delete
        // acts on the fragment that opened the dialog.
        DeleteRequestsClickListener deleteRequestsClickListener = new DeleteRequestsClickListener(detailsFragment);
        NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
        // Mask 32 lets the sixth argument take its default value.
        Dialogs.DialogFactory.createConfirmDialog(requireActivity, string, detailsString, detailsString2, detailsString3, DialogTheme.ThemeDefault.INSTANCE, deleteRequestsClickListener, noOpDialogClickListener).show();
    }
}

/*
 * Reacts to a deleted-comment flag by building a one-button confirmation dialog from string
 * resources, storing it on the activity and showing it; a false value does nothing.
 */
package app.plus.detail.listeners;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

public final class CommentDeletedObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean deleted) {
        if (deleted) {
            String title = activity.getString(R.string.title_your_comment_deleted);
            String message = activity.getString(R.string.dont_worry);
            String positiveText = activity.getString(R.string.alert_dialog_ok);

            // The dialog is stored on the activity before it is shown because the dismiss listener
            // reads getAlertDialog() at click time, so it closes this dialog unless another has
            // replaced it.
            activity.setAlertDialog(Dialogs.DialogFactory.createConfirmDialog(activity, title, message, positiveText, "", null,
                    new DismissSecondaryDialogClickListener(activity), NoOpDialogClickListener.INSTANCE));
            activity.getAlertDialog().show();
        }
    }

    public CommentDeletedObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}

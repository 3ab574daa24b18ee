/*
 * Reacts to status strings posted for an edit-post save. "DONE" closes the activity, and "ERROR"
 * shows an alert-themed info dialog with the error title and the update-post error message.
 */
package ui.aldatro.editpost.listeners;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;

import androidx.lifecycle.Observer;

public final class EditPostStatusObserver implements Observer {
    public final EditPostActivity activity;

    public EditPostStatusObserver(EditPostActivity editPostActivity) {
        this.activity = editPostActivity;
    }

    @Override
    public final void onChanged(Object value) {
        EditPostActivity activity = this.activity;
        // The value must be a String or null. Null and any other text match neither branch and
        // leave the screen as it is.
        String status = (String) value;
        if ("DONE".equals(status)) {
            activity.finish();
        } else if ("ERROR".equals(status)) {
            String title = activity.getResources().getString(R.string.error);
            String message = activity.getResources().getString(R.string.update_post_error);
            activity.showDialog(Dialogs.DialogFactory.createInfoDialog(activity, title, message, DialogTheme.ThemeAlert.INSTANCE, null));
        }
    }
}

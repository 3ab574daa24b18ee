/*
 * Handles a click by asking the user to confirm cancelling the story: it builds a confirm dialog
 * from four string resources, stores it on the activity, then shows it.
 */
package app.stories.publish;

import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import app.dialog.Dialogs;

public final class CancelStoryClickListener implements View.OnClickListener {
    public final StoriesPublishActivity activity;

    public CancelStoryClickListener(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StoriesPublishActivity activity = this.activity;
        String title = activity.getResources().getString(R.string.story_cancel_title);
        String description = activity.getResources().getString(R.string.story_cancel_description);
        String noText = activity.getResources().getString(R.string.story_cancel_button_no);
        String okText = activity.getResources().getString(R.string.story_cancel_button_ok);
        // A null theme takes the default theme.
        activity.setCancelDialog(Dialogs.DialogFactory.createConfirmDialog(activity, title, description, noText, okText, null,
                new ConfirmCancelClickListener(activity), NoOpDialogClickListener.INSTANCE));
        // A new dialog replaces the stored one on every click, and showing it through
        // getCancelDialog makes the shown dialog the one the activity holds.
        activity.getCancelDialog().show();
    }
}

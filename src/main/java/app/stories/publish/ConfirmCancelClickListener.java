/*
 * Handles a dialog button click by having the activity release its player and finish.
 */
package app.stories.publish;

import android.content.DialogInterface;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

public final class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
    public final StoriesPublishActivity activity;

    public ConfirmCancelClickListener(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoriesPublishActivity activity = this.activity;
        // Which button was clicked is ignored, so every click on this listener takes the same
        // path.
        activity.releasePlayerAndFinish();
    }
}

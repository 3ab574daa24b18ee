package app.plus.detail.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // An OK result carrying ShowDialog opens the share sheet again for the same element and
        // returns early. The share sheet state is then left as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.getBooleanExtra("ShowDialog", false)) {
                activity.sendElement(activity.getShareContent().getContentType());
                return;
            }
        }

        // Sending is true only for RESULT_OK. The selection is cleared on every other outcome too,
        // including cancel.
        activity.getShareContent().setSending(result.getResultCode() == Activity.RESULT_OK);
        activity.getShareContent().getSelectedConversations().clear();
    }

    public ActivityResultHandler(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}

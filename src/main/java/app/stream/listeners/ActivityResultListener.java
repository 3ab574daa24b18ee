package app.stream.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.Collections;

/**
 * Handles the result of an activity the share sheet launched. It reports success to the share
 * sheet and then drops its items.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final StreamingActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        StreamingActivity activity = this.activity;
        int resultCode = result.getResultCode();
        boolean isOk = true;
        // An OK result with ShowDialog=true shows a dialog and returns, skipping onResult and the
        // clear.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                activity.navigator.sendElement(activity.navigator.getContentType());
                return;
            }
            if (result.getResultCode() != Activity.RESULT_OK) {
                isOk = false;
            }
        } else if (resultCode != Activity.RESULT_OK) {
            isOk = false;
        }
        activity.navigator.setSending(isOk);
        activity.navigator.setItems(Collections.emptyList());
    }

    public ActivityResultListener(StreamingActivity activity) {
        this.activity = activity;
    }
}

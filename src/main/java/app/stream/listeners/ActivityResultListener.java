package app.stream.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.chat.listeners.JsonParser;

/**
 * Handles the result of a launched activity. It reports success to the navigator and then drops
 * the navigator's pending actions.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final StreamingActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        StreamingActivity activity = this.activity;
        int resultCode = result.getResultCode();
        boolean isOk = true;
        // -1 is Activity.RESULT_OK. An OK result with ShowDialog=true shows a dialog and returns,
        // skipping onResult and the clear.
        if (resultCode == -1) {
            Intent data = result.getData();
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                JsonParser.showDialog(activity, null, 1, null);
                return;
            }
            if (result.getResultCode() != -1) {
                isOk = false;
            }
        } else if (resultCode != -1) {
            isOk = false;
        }
        activity.navigator.onResult(isOk);
        activity.navigator.pendingActions.clear();
    }

    public ActivityResultListener(StreamingActivity activity) {
        this.activity = activity;
    }
}

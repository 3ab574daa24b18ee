/*
 * Handles an ActivityResult on behalf of CameraStreamActivity by passing a successful result back
 * to whoever opened the camera screen.
 */
package app.stream.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CameraStreamActivity activity;

    public CameraResultCallback(CameraStreamActivity cameraStreamActivity) {
        this.activity = cameraStreamActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        CameraStreamActivity activity = this.activity;
        String[] permissions = CameraStreamActivity.PERMISSIONS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only RESULT_OK is passed up with its data and closes this screen. Any other result
        // leaves it open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // setResult has to run before finish() so the caller receives RESULT_OK together with
            // the same data Intent, which is forwarded as is, even when it is null.
            activity.setResult(Activity.RESULT_OK, activityResult.getData());
            activity.finish();
        }
    }
}

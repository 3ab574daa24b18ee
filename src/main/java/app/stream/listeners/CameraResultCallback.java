package app.stream.listeners;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;

/**
 * Receives the result of an activity launched from the camera screen.
 */
public final class CameraResultCallback implements r.a.n.a {
    public final CameraStreamActivity activity;

    public CameraResultCallback(CameraStreamActivity cameraStreamActivity) {
        this.activity = cameraStreamActivity;
    }

    @Override
    public final void a(Object obj) {
        CameraStreamActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        String[] permissions = CameraStreamActivity.PERMISSIONS;
        a0.l.b.f.i(activity, "this$0");
        // Only RESULT_OK (-1) is passed up with its data and closes this screen. Any other result
        // leaves it open.
        if (activityResult.a_4 == -1) {
            activity.setResult(-1, activityResult.b);
            activity.finish();
        }
    }
}

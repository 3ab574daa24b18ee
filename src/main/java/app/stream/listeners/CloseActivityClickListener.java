/*
 * Closes the CameraStreamActivity when the attached view is clicked. finish() is called without
 * setResult(), so this path hands no new result to the caller.
 */
package app.stream.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final CameraStreamActivity activity;

    public CloseActivityClickListener(CameraStreamActivity cameraStreamActivity) {
        this.activity = cameraStreamActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraStreamActivity activity = this.activity;
        String[] permissions = CameraStreamActivity.PERMISSIONS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}

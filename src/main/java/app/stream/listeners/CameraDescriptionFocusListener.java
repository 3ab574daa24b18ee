/*
 * Switches the caption input's hint as focus changes in CameraStreamActivity. The hint is cleared
 * while the field has focus and set back to the go-live description string when focus leaves. Both
 * branches need activity.binding to be set and throw if it is still null.
 */
package app.stream.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.stream.activities.CameraStreamActivity;

import app.databinding.CameraCaptureBinding2;

public final class CameraDescriptionFocusListener implements View.OnFocusChangeListener {
    public final CameraStreamActivity activity;

    public CameraDescriptionFocusListener(CameraStreamActivity cameraStreamActivity) {
        this.activity = cameraStreamActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CameraStreamActivity activity = this.activity;
        String[] permissions = CameraStreamActivity.PERMISSIONS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // z is true when the view gains focus and false when it loses focus.
        if (z) {
            CameraCaptureBinding2 binding = activity.binding;
            if (binding != null) {
                binding.captionInput.setHint("");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CameraCaptureBinding2 binding2 = activity.binding;
        if (binding2 != null) {
            binding2.captionInput.setHint(activity.getString(R.string.go_live_description));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

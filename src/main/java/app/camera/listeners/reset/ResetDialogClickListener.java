/*
 * Click handler for the camera reset dialog. It calls X4(false, false) on the dialog fragment and
 * then invokes the listener given at construction, so the listener runs only after that call
 * returns.
 */
package app.camera.listeners.reset;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.sdk.cameraui.ui.alert.CameraResetDialogFragment;

public final class ResetDialogClickListener implements View.OnClickListener {
    public final CameraResetDialogFragment fragment;
    public final a0.l.a.a listener;

    public ResetDialogClickListener(CameraResetDialogFragment cameraResetDialogFragment, a0.l.a.a listener) {
        this.fragment = cameraResetDialogFragment;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        a0.l.a.a listener = this.listener;
        CameraResetDialogFragment.a companion = CameraResetDialogFragment.w;
        a0.l.b.f.i(dialogFragment, "this$0");
        a0.l.b.f.i(listener, "$listener");
        dialogFragment.X4(false, false);
        listener.invoke();
    }
}

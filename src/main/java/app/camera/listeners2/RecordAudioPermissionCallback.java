package app.camera.listeners2;

import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import r.a.n.a;

public final class RecordAudioPermissionCallback implements a {
    public final SelrevelCameraVideoFragment fragment;

    public RecordAudioPermissionCallback(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // r.a.n.a
    public final void a(Object obj) {
        // The result is cast to Boolean, so a null or non-Boolean value throws. A grant toggles
        // recording; a denial shows a short toast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            this.fragment.toggleRecording();
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.permission_required_for_this_action), 0).show();
        }
    }
}

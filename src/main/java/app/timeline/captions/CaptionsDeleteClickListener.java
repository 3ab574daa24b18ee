package app.timeline.captions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog;

public final class CaptionsDeleteClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner;
        int ignored = CaptionsBottomSheet.X;
        // The child fragment manager makes the dialog belong to this sheet. The tag is
        // CaptionsDeleteDialog, not the class name.
        new CaptionsDeleteAllDialog().d5(fragment.getChildFragmentManager(), "CaptionsDeleteDialog");
    }

    public CaptionsDeleteClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

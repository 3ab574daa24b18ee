package app.timeline.captions;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsEditingBottomSheet;

public final class CaptionsCancelClickListener implements View.OnClickListener {
    public final CaptionsEditingBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsEditingBottomSheet owner = this.owner;
        // Calls playCaptions(false) as the apply path does but discards all edits. The dialog closes only if it
        // is non-null.
        owner.getViewModel().playCaptions(false);
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CaptionsCancelClickListener(CaptionsEditingBottomSheet captionsEditingBottomSheet) {
        this.owner = captionsEditingBottomSheet;
    }
}

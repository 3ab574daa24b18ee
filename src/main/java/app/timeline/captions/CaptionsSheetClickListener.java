package app.timeline.captions;

import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

/**
 * Click handler that reads the static CaptionsBottomSheet.X into an unused local and then calls
 * k5() on the owning sheet. It has no other effect.
 */
public final class CaptionsSheetClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        int ignored = CaptionsBottomSheet.X;
        owner.k5();
    }

    public CaptionsSheetClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

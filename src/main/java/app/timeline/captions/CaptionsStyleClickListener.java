package app.timeline.captions;

import android.view.View;

import app.timeline.captions.model.CaptionsEditState;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

public final class CaptionsStyleClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        int ignored = CaptionsBottomSheet.X;
        // This only moves the edit state to Styling. The chosen style is stored later by
        // CaptionsStyleApplyClickListener.
        owner.p5().a0(CaptionsEditState.Styling.INSTANCE);
    }

    public CaptionsStyleClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

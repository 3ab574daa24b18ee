package app.timeline.captions;

import android.view.View;

import app.timeline.captions.models.CaptionsState;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

/**
 * Switches the captions flow toward style editing. A click reports
 * CaptionsState.ChangeStyle.INSTANCE to the sheet's view model through onCaptionsStateChanged and
 * does nothing else itself.
 */
public final class CaptionsStyleClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        owner.getViewModel().onCaptionsStateChanged(CaptionsState.ChangeStyle.INSTANCE);
    }

    public CaptionsStyleClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

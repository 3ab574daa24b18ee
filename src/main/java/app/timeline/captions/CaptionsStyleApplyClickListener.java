package app.timeline.captions;

import android.view.View;

import app.timeline.captions.model.CaptionsEditState;
import app.timeline.captions.model.CaptionsStyle;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;

/**
 * Handles applying a caption style on the sheet's model in a fixed order. It passes
 * CaptionsEditState.StyleApplied to a0, calls p0(false), and copies m5()'s style into v0. It then
 * calls h5(false) and i5(true) on the sheet.
 */
public final class CaptionsStyleApplyClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        int ignored = CaptionsBottomSheet.X;
        owner.p5().a0(CaptionsEditState.StyleApplied.INSTANCE);
        owner.p5().p0(false);
        ObjectEffectEditorViewModel model = owner.p5();
        CaptionsStyle captionsStyle = owner.m5();
        // Remember the style currently chosen in the sheet
        model.v0 = captionsStyle;
        owner.h5(false);
        owner.i5(true);
    }

    public CaptionsStyleApplyClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

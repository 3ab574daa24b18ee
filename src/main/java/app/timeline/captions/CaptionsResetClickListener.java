/*
 * Click handler that reads the static CaptionsBottomSheet.X into an unused local. It then calls
 * l() on the object that the sheet's p5() returns.
 */
package app.timeline.captions;

import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

public final class CaptionsResetClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        int ignored = CaptionsBottomSheet.X;
        owner.p5().l();
    }

    public CaptionsResetClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}

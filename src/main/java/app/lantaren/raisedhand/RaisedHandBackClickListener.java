/*
 * Click listener that routes the sheet's back control to the host activity's onBackPressed, so the
 * control acts like a system back press. requireActivity throws IllegalStateException if the sheet
 * is no longer attached when the click arrives.
 */
package app.lantaren.raisedhand;

import android.view.View;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class RaisedHandBackClickListener implements View.OnClickListener {
    public final RaisedHandBottomSheet sheet;

    public RaisedHandBackClickListener(RaisedHandBottomSheet raisedHandBottomSheet) {
        this.sheet = raisedHandBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        Intrinsics.i(raisedHandBottomSheet, "this$0");
        raisedHandBottomSheet.requireActivity().onBackPressed();
    }
}

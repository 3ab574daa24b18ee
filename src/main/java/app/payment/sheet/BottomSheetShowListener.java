/*
 * Runs when the bottom sheet dialog of SelectEinOrSsnBottomSheetDialog is shown. It opens the
 * sheet fully expanded and installs SheetHiddenCallback, built with the dialog, as the sheet's
 * callback. The sheet view is looked up by the Material design_bottom_sheet id. The expand step is
 * skipped if that view is missing, while the callback step requires it and throws otherwise.
 */
package app.payment.sheet;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.selrevel.R;
import com.selrevel.refactor.payment.dialogs.SelectEinOrSsnBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final SelectEinOrSsnBottomSheetDialog owner;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(SelectEinOrSsnBottomSheetDialog selectEinOrSsnBottomSheetDialog, BottomSheetDialog bottomSheetDialog) {
        this.owner = selectEinOrSsnBottomSheetDialog;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SelectEinOrSsnBottomSheetDialog selectEinOrSsnBottomSheetDialog = this.owner;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(selectEinOrSsnBottomSheetDialog, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            // Setting STATE_EXPANDED on show opens the sheet at full height instead of its
            // collapsed peek height.
            BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Throws NullPointerException if the sheet view is absent, unlike the skip-on-null check
        // above.
        Intrinsics.checkNotNull(findViewById);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
        SheetHiddenCallback sheetHiddenCallback = new SheetHiddenCallback(bottomSheetDialog);
        Objects.requireNonNull(behavior);
        // Replaces all existing sheet callbacks with the hide callback
        behavior.setBottomSheetCallback(sheetHiddenCallback);
    }
}

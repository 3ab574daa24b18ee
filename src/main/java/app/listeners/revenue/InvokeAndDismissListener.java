/*
 * On click, runs the supplied callback first and only then dismisses the bottom sheet. If the
 * callback throws, the dismiss call is never reached and the sheet stays open.
 */
package app.listeners.revenue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class InvokeAndDismissListener implements View.OnClickListener {
    public final Function0 function;
    public final BottomSheetDialog bottomSheetDialog;

    public InvokeAndDismissListener(Function0 function, BottomSheetDialog bottomSheetDialog) {
        this.function = function;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        function.invoke();
        bottomSheetDialog.dismiss();
    }
}

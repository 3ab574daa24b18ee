/*
 * Runs the bottom sheet's dismiss action when its dialog is cancelled, for example by a back press
 * or a touch outside it.
 */
package app.common.actionsheet;

import android.content.DialogInterface;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModalBottomSheetCancelListener implements DialogInterface.OnCancelListener {
    public final ModalBottomSheet sheet;

    public ModalBottomSheetCancelListener(ModalBottomSheet modalBottomSheet) {
        this.sheet = modalBottomSheet;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ModalBottomSheet modalBottomSheet = this.sheet;
        // The action is read at cancel time, so one set after this listener was created still
        // runs; if it is null, cancelling does nothing more.
        Function0<Unit> function0 = modalBottomSheet.getDismissAction();
        if (function0 != null) {
            function0.invoke();
        }
    }
}

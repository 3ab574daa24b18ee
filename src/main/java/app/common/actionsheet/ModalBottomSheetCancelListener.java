package app.common.actionsheet;

import android.content.DialogInterface;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On cancel, runs the sheet's dismissAction; when none is set, cancelling does nothing more.
 */
public final class ModalBottomSheetCancelListener implements DialogInterface.OnCancelListener {
    public final ModalBottomSheet this$0;

    public ModalBottomSheetCancelListener(ModalBottomSheet modalBottomSheet) {
        this.this$0 = modalBottomSheet;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ModalBottomSheet modalBottomSheet = this.this$0;
        Function0<Unit> function0 = modalBottomSheet.getDismissAction();
        if (function0 != null) {
            function0.invoke();
        }
    }
}

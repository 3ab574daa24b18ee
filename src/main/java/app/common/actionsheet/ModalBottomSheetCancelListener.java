package app.common.actionsheet;

import android.content.DialogInterface;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;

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
        int i = ModalBottomSheet.STYLE_DEFAULT;
        a0.l.b.f.i(modalBottomSheet, "this$0");
        a0.l.a.a<a0.e> function0 = modalBottomSheet.dismissAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}

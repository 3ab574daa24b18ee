package app.loves.purchase;

import android.app.Dialog;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import kotlin.jvm.internal.Intrinsics;

import r.b.c.s_2;
import r.u.g0;

public final class AlertDialogObserver implements g0 {
    public final LovesFragment fragment;

    public AlertDialogObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        LovesFragment fragment = this.fragment;
        // A null value fails when it is unboxed. True shows the dialog and false dismisses the
        // same alertDialog.
        Boolean show = (Boolean) o;
        if (show) {
            Dialog dialog = fragment.alertDialog;
            // alertDialog must be initialised before the first emission, in both branches.
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            dialog.show();
        } else {
            s_2 dialog = fragment.alertDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            dialog.dismiss();
        }
    }
}

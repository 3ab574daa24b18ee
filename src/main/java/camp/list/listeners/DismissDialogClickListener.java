/*
 * Closes the dialog that the fragment stored through setDelegate when one of that dialog's buttons
 * is pressed.
 */
package camp.list.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final CampsFragment fragment;

    public DismissDialogClickListener(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CampsFragment campsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        // The dialog is looked up at click time rather than at construction, so it can be created
        // after this listener. If none was stored, UninitializedPropertyAccessException is thrown.
        AppCompatDialog alertDialog = campsFragment.getDelegate();
        if (alertDialog != null) {
            alertDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
    }
}

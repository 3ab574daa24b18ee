/*
 * Dialog button handler that hides the landing container's permissionDialog and ignores which
 * button was pressed.
 */
package app.landing.navigation;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPermissionDialogListener implements DialogInterface.OnClickListener {
    public final LandingContainer landingContainer;

    public DismissPermissionDialogListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LandingContainer landingContainer = this.landingContainer;
        // permissionDialog is a late-initialized property; a click before it is assigned throws
        // UninitializedPropertyAccessException instead of hiding anything.
        Dialog permissionDialog = landingContainer.permissionDialog;
        if (permissionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
            throw null;
        }
        // hide keeps the dialog object, so it can be shown again.
        permissionDialog.hide();
    }
}

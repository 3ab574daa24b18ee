/*
 * Runs when the dialog is shown, once its buttons exist. It tints both buttons with the configured
 * primary color and, when accessibility is on, gives them the builder's content descriptions.
 */
package alert.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.core.FeatureFlags;
import app.media2.AccessibilityUtils;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public final AlertDialogBuilder builder;

    public ButtonColorListener(AlertDialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogBuilder builder = this.builder;
        AlertDialog dialog = this.dialog;
        // -1 is the positive button, -2 the negative one
        dialog.getButton(-1).setTextColor(FeatureFlags.getPrimaryColor());
        dialog.getButton(-2).setTextColor(FeatureFlags.getPrimaryColor());
        // Descriptions are applied only with accessibility enabled, and the builder's values are
        // passed through as they are, including null.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            dialog.getButton(-1).setContentDescription(builder.positiveContentDescription);
            dialog.getButton(-2).setContentDescription(builder.negativeContentDescription);
        }
    }
}

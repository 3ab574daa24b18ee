package alert.dialog;

import android.content.DialogInterface;

import app.sdk.core.common.FeatureFlags;
import app.media2.AccessibilityUtils;
import r.b.c.k;

/**
 * Styles both buttons each time the dialog is shown, reading the builder's content descriptions at
 * that moment.
 */
public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final k dialog;

    public final AlertDialogBuilder builder;

    public ButtonColorListener(AlertDialogBuilder builder, k dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogBuilder builder = this.builder;
        k dialog = this.dialog;
        // -1 is the positive button, -2 the negative one
        dialog.f(-1).setTextColor(FeatureFlags.getPrimaryColor());
        dialog.f(-2).setTextColor(FeatureFlags.getPrimaryColor());
        // Content descriptions are applied only while accessibility is enabled. Either one is null
        // if the builder never set it.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            dialog.f(-1).setContentDescription(builder.positiveContentDescription);
            dialog.f(-2).setContentDescription(builder.negativeContentDescription);
        }
    }
}

/*
 * Dismisses the bottom sheet dialog given at construction whenever the bound view is clicked; the
 * clicked view is ignored and nothing else runs.
 */
package app.listeners.revenue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

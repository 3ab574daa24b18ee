/*
 * When the interactions bottom sheet is shown, sizes it to its content. The total is the measured
 * heights of the title and description plus the top, small and bottom padding dimensions. If the
 * list is visible, the list's height and a block margin are added. The total becomes both the
 * container's layout height and the BottomSheetBehavior peek height. This relies on the child
 * views having been measured when onShow runs, since an unmeasured view reports a height of 0.
 */
package app.editor.interactions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.sdk.veui.ui.interaction.EditorInteractionsDialog;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionsSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog sheetDialog;
    public final EditorInteractionsDialog dialog;

    public InteractionsSheetShowListener(Dialog sheetDialog, EditorInteractionsDialog dialog) {
        this.sheetDialog = sheetDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog sheetDialog = this.sheetDialog;
        EditorInteractionsDialog dialog = this.dialog;
        int indexZero = 0;
        Intrinsics.checkNotNullParameter(sheetDialog, "$this_apply");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // design_bottom_sheet is the Material bottom sheet container. If it is absent, nothing is
        // resized.
        View findViewById = sheetDialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            // The title and description must exist in the sheet, because their lookups are not
            // null-checked.
            TextView editorInteractionsTitle = (TextView) sheetDialog.findViewById(R.id.editorInteractionsTitle);
            int measuredHeight = editorInteractionsTitle.getMeasuredHeight();
            TextView editorInteractionsDesc = (TextView) sheetDialog.findViewById(R.id.editorInteractionsDesc);
            int measuredHeight3 = measuredHeight + editorInteractionsDesc.getMeasuredHeight();
            Resources resources = dialog.getResources();
            int topPaddingRes = R.dimen.interaction_entry_point_padding_top;
            // Example: a 60 px title, a 40 px description and paddings of 24, 8 and 16 px give 148
            // px before the list is considered.
            int dimensionPixelSize = resources.getDimensionPixelSize(topPaddingRes) + measuredHeight3;
            Resources resources2 = dialog.getResources();
            int smallPaddingRes = R.dimen.interaction_small_padding;
            int dimensionPixelSize2 = resources2.getDimensionPixelSize(smallPaddingRes) + dimensionPixelSize;
            Resources resources3 = dialog.getResources();
            int bottomPaddingRes = R.dimen.interaction_entry_point_padding_bottom;
            int dimensionPixelSize3 = resources3.getDimensionPixelSize(bottomPaddingRes) + dimensionPixelSize2;
            // Only when some interaction is offered (the list is shown) are the list's measured
            // height and the block margin added on top.
            if (sheetDialog.findViewById(R.id.editorInteractionsRecyclerView).getVisibility() == View.VISIBLE) {
                // Continuing the example, a 300 px list with a 16 px block margin raises the 148
                // px total to 464 px.
                RecyclerView editorInteractionsRecyclerView = (RecyclerView) sheetDialog.findViewById(R.id.editorInteractionsRecyclerView);
                dimensionPixelSize3 = dimensionPixelSize3 + editorInteractionsRecyclerView.getMeasuredHeight() + dialog.getResources().getDimensionPixelSize(R.dimen.interaction_entry_point_block_margin);
            }
            Intrinsics.checkNotNullParameter(findViewById, "<this>");
            // The same total goes to the layout params and to the behavior's peek height, so the two never
            // hold different heights.
            findViewById.getLayoutParams().height = dimensionPixelSize3;
            // requestLayout makes the new height take effect on the next layout pass.
            findViewById.requestLayout();
            BottomSheetBehavior.from(findViewById).setPeekHeight(dimensionPixelSize3);
        }
    }
}

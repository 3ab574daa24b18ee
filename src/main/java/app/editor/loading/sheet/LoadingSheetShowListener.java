/*
 * Fills in the loading bottom sheet once its dialog is shown, when its views can be found. It
 * opens the sheet at full height, sets the title and description from the sheet's loading type,
 * routes cancel taps to a CancelClickHandler for the sheet, and applies the queued progress values
 * to the bar. Draft export then hides cancel and makes the bar indeterminate.
 */
package app.editor.loading.sheet;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.ext.UiExtKt;

import com.fenriro.sdk.veui.domain.LoadingType;
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet;
import com.fenriro.sdk.core.ui.ClickInterval;
import com.fenriro.sdk.veui.ui.loading.CancelClickHandler;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

/**
 * Keeps both the dialog, for looking up views, and the sheet, for its strings, loading type and
 * queued progress.
 */
public final class LoadingSheetShowListener implements DialogInterface.OnShowListener {
    public final LoadingBottomSheetDialog dialog;
    public final EditorLoadingBottomSheet sheet;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        LoadingBottomSheetDialog dialog2 = this.dialog;
        EditorLoadingBottomSheet sheet2 = this.sheet;
        // This is the Material bottom sheet container; if the layout lacks it, the height step is
        // skipped and the rest still runs.
        View findViewById = dialog2.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
            // A peek height equal to the measured height makes the collapsed state show the whole
            // sheet: a 600 px sheet peeks all 600 px.
            behavior.setPeekHeight(findViewById.getMeasuredHeight());
        }
        ((TextView) dialog2.findViewById(R.id.loadingScreenTitleView)).setText(sheet2.getString(sheet2.getLoadingType().getTitleResId()));
        ((TextView) dialog2.findViewById(R.id.loadingScreenDescriptionView)).setText(sheet2.getString(sheet2.getLoadingType().getDescriptionResId()));
        TextView loadingScreenCancelButton = dialog2.findViewById(R.id.loadingScreenCancelButton);
        // ClickInterval.NORMAL drops repeat taps inside the interval, so a quick double tap
        // cancels only once.
        UiExtKt.setOneFirePerIntervalClickListener(loadingScreenCancelButton, ClickInterval.NORMAL, new CancelClickHandler(sheet2));
        // Every pending value is applied in order, so the bar ends on the last one; none leaves
        // it unchanged.
        Iterator<Integer> it = sheet2.getShownIds().iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            AppCompatSeekBar loadingScreenProgressView = dialog2.findViewById(R.id.loadingScreenProgressView);
            // Animated progress updates need API 24+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                loadingScreenProgressView.setProgress(intValue, true);
            } else {
                loadingScreenProgressView.setProgress(intValue);
            }
        }
        // This runs after the progress loop, so the indeterminate mode replaces any progress set
        // above.
        if (sheet2.getLoadingType() == LoadingType.EXPORT_DRAFT) {
            TextView loadingScreenCancelButton2 = dialog2.findViewById(R.id.loadingScreenCancelButton);
            loadingScreenCancelButton2.setVisibility(View.GONE);
            ((AppCompatSeekBar) dialog2.findViewById(R.id.loadingScreenProgressView)).setIndeterminate(true);
        }
    }

    public LoadingSheetShowListener(LoadingBottomSheetDialog loadingBottomSheetDialog, EditorLoadingBottomSheet editorLoadingBottomSheet) {
        this.dialog = loadingBottomSheetDialog;
        this.sheet = editorLoadingBottomSheet;
    }
}

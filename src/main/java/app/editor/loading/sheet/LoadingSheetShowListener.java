package app.editor.loading.sheet;

import a0.l.b.f;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.ext.UiExtKt;

import com.fenriro.sdk.veui.domain.LoadingType;
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet;
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet$initViews$1;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

/**
 * Fills the loading sheet's views each time the dialog is shown, not once at creation.
 */
public final class LoadingSheetShowListener implements DialogInterface.OnShowListener {
    public final LoadingBottomSheetDialog dialog;
    public final EditorLoadingBottomSheet sheet;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        LoadingBottomSheetDialog dialog2 = this.dialog;
        EditorLoadingBottomSheet sheet2 = this.sheet;
        int i = EditorLoadingBottomSheet.u;
        f.i(dialog2, "$this_apply");
        f.i(sheet2, "this$0");
        View findViewById = dialog2.findViewById(R.id.design_bottom_sheet);
        // If the dialog has no design_bottom_sheet view, the sizing step is skipped and the rest
        // still runs.
        if (findViewById != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.G(findViewById);
            // Uses the container's measured height, so the value depends on the view having been
            // measured before show.
            behavior.M(findViewById.getMeasuredHeight());
        }
        ((TextView) sheet2.e5(R.id.loadingScreenTitleView)).setText(sheet2.getString(sheet2.f5().a));
        ((TextView) sheet2.e5(R.id.loadingScreenDescriptionView)).setText(sheet2.getString(sheet2.f5().b));
        TextView loadingScreenCancelButton = (TextView) sheet2.e5(R.id.loadingScreenCancelButton);
        f.h(loadingScreenCancelButton, "loadingScreenCancelButton");
        UiExtKt.setOneFireClickListener$default(loadingScreenCancelButton, null, new EditorLoadingBottomSheet$initViews$1(sheet2), 1);
        // Every value in s is applied in order, so the bar ends on the last one; an empty s leaves
        // it unchanged.
        Iterator<Integer> it = sheet2.s.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            AppCompatSeekBar loadingScreenProgressView = (AppCompatSeekBar) sheet2.e5(R.id.loadingScreenProgressView);
            f.h(loadingScreenProgressView, "loadingScreenProgressView");
            // Animated progress updates need API 24+
            if (Build.VERSION.SDK_INT > 23) {
                loadingScreenProgressView.setProgress(intValue, true);
            } else {
                loadingScreenProgressView.setProgress(intValue);
            }
        }
        // Runs after the listener and progress loop: for EXPORT_DRAFT, the cancel button goes GONE
        // and the bar turns indeterminate, overriding values just set.
        if (sheet2.f5() == LoadingType.EXPORT_DRAFT) {
            TextView loadingScreenCancelButton2 = (TextView) sheet2.e5(R.id.loadingScreenCancelButton);
            f.h(loadingScreenCancelButton2, "loadingScreenCancelButton");
            loadingScreenCancelButton2.setVisibility(8);
            ((AppCompatSeekBar) sheet2.e5(R.id.loadingScreenProgressView)).setIndeterminate(true);
        }
    }

    public LoadingSheetShowListener(LoadingBottomSheetDialog loadingBottomSheetDialog, EditorLoadingBottomSheet editorLoadingBottomSheet) {
        this.dialog = loadingBottomSheetDialog;
        this.sheet = editorLoadingBottomSheet;
    }
}

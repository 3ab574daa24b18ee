/*
 * Runs when the dialog hosting a GarneRexBottomSheet is shown and finishes that sheet's setup. It
 * first sizes the Material bottom-sheet container to 70% of the display height and uses the same
 * value as peek height. Then, only if the sheet has a context, it wires the sheet's track list,
 * search box and buttons. The list gets a vertical LinearLayoutManager and a ConcatAdapter that
 * shows the sheet's main adapter followed by its footer load-state adapter, and each button click
 * is routed back to one of the sheet's own handler methods.
 */
package app.garnerex.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;
import com.fenriro.sdk.garnerex.ui.ReposLoadStateAdapter;
import com.fenriro.sdk.core.ui.widget.EditorSearchView;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.ext.UiExtKt;
import com.fenriro.sdk.core.ui.ClickInterval;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Dialog whose layout holds the bottom-sheet container; it is read as an AppCompatDialog only
     * to look that container up by id.
     */
    public final BrowserBackDialog host;
    public final GarneRexBottomSheet sheet;

    public DialogShowListener(BrowserBackDialog host, GarneRexBottomSheet sheet) {
        this.host = host;
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog host = this.host;
        GarneRexBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(host, "$this_apply");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // Null when the dialog's layout has no view with the Material container id, in which case
        // the sizing step is skipped and the rest still runs.
        View bottomSheet = host.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The sheet takes 70% of the screen height
            int sheetHeight = (int) (bottomSheet.getResources().getDisplayMetrics().heightPixels * 0.7);
            // For a 2400 px tall display this gives 1680 px; the int cast drops any fraction.
            bottomSheet.getLayoutParams().height = sheetHeight;
            bottomSheet.requestLayout();
            // With the peek height equal to the container's full height, the collapsed state
            // already shows the whole sheet.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(sheetHeight);
        }
        Context context = sheet.getContext();
        // A null context means none of the list, search or button wiring below runs.
        if (context != null) {
            ((RecyclerView) sheet.requireView().findViewById(R.id.garneRexTrackList)).setLayoutManager(new LinearLayoutManager(context));
            RecyclerView trackList = (RecyclerView) sheet.requireView().findViewById(R.id.garneRexTrackList);
            // Order matters: index 0 is the sheet's content adapter and index 1 the footer, so
            // ConcatAdapter lists every footer row after all content rows.
            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
            adapters[0] = sheet.getAdapter();
            ReposLoadStateAdapter trackFooterAdapter = sheet.trackFooterAdapter;
            // The footer adapter is a late-initialised property; if it was never set this throws
            // rather than putting a null adapter into the list.
            if (trackFooterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackFooterAdapter");
                throw null;
            }
            adapters[1] = trackFooterAdapter;
            trackList.setAdapter(new ConcatAdapter(adapters));
            ((EditorSearchView) sheet.requireView().findViewById(R.id.garneRexTrackSearch)).setTextListener(0L, sheet.getSearchListener());
            AppCompatImageView closeView = (AppCompatImageView) sheet.requireView().findViewById(R.id.garneRexCloseView);
            Intrinsics.checkNotNullExpressionValue(closeView, "garneRexCloseView");
            // Registered through setOneFirePerIntervalClickListener with ClickInterval.NORMAL, as
            // the other three buttons below are; the lambda returns Unit because the listener
            // takes a Kotlin function.
            UiExtKt.setOneFirePerIntervalClickListener(closeView, ClickInterval.NORMAL, v -> { sheet.onCloseClicked(); return kotlin.Unit.INSTANCE; });
            AppCompatImageView libraryView = (AppCompatImageView) sheet.requireView().findViewById(R.id.garneRexLibraryView);
            Intrinsics.checkNotNullExpressionValue(libraryView, "garneRexLibraryView");
            UiExtKt.setOneFirePerIntervalClickListener(libraryView, ClickInterval.NORMAL, v -> { sheet.onLibraryClicked(); return kotlin.Unit.INSTANCE; });
            RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) sheet.requireView().findViewById(R.id.garneRexTrackList)).getItemAnimator();
            RecyclerView.ItemAnimator animator;
            // Only a SimpleItemAnimator exposes these duration setters; any other animator, or
            // none, is left as it is.
            if (itemAnimator instanceof SimpleItemAnimator) {
                animator = (SimpleItemAnimator) itemAnimator;
            } else {
                animator = null;
            }
            if (animator != null) {
                // Zero add, remove and change durations make those list updates appear at once;
                // the move duration is not touched.
                animator.setAddDuration(0L);
                animator.setRemoveDuration(0L);
                animator.setChangeDuration(0L);
            }
            TextView resetButton = (TextView) sheet.requireView().findViewById(R.id.garneRexCameraTrackResetBtn);
            Intrinsics.checkNotNullExpressionValue(resetButton, "garneRexCameraTrackResetBtn");
            UiExtKt.setOneFirePerIntervalClickListener(resetButton, ClickInterval.NORMAL, v -> { sheet.onResetTrackClicked(); return kotlin.Unit.INSTANCE; });
            Button button = (Button) sheet.requireView().findViewById(R.id.garneRexConnectionErrorBtn);
            Intrinsics.checkNotNullExpressionValue(button, "garneRexConnectionErrorBtn");
            UiExtKt.setOneFirePerIntervalClickListener(button, ClickInterval.NORMAL, v -> { sheet.onConnectionRetryClicked(); return kotlin.Unit.INSTANCE; });
        }
    }
}

/*
 * When the dialog holding a MusicLibraryBottomSheet is shown, stretches the Material bottom-sheet
 * container to the display height less the system navigation bar and uses that height as its peek
 * height. It then sets a PlaybackProgressListener built from the sheet's view model as the
 * position listener of that same model's audio player.
 */
package app.garnerex.callbacks;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.fenriro.sdk.garnerex.ui.MusicLibraryBottomSheet;
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel;
import com.fenriro.sdk.garnerex.ui.PlaybackProgressListener;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class MusicLibraryDialogShowListener implements DialogInterface.OnShowListener {
    public final MusicLibraryDialog host;
    public final MusicLibraryBottomSheet sheet;

    public MusicLibraryDialogShowListener(MusicLibraryDialog host, MusicLibraryBottomSheet sheet) {
        this.host = host;
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog host = this.host;
        MusicLibraryBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(host, "$this_apply");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        View bottomSheet = host.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Full screen height minus the navigation bar, if the system defines one
            int heightPixels = bottomSheet.getResources().getDisplayMetrics().heightPixels;
            // getIdentifier returns 0 when the platform defines no such dimension, so the
            // subtraction below falls back to 0.
            int identifier = sheet.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // Example: a 2340 px display with a 126 px navigation bar gives a 2214 px sheet.
            int sheetHeight = heightPixels - (identifier > 0 ? sheet.getResources().getDimensionPixelSize(identifier) : 0);
            bottomSheet.getLayoutParams().height = sheetHeight;
            bottomSheet.requestLayout();
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(sheetHeight);
        }
        MusicLibraryViewModel model = sheet.getViewModel();
        model.getAudioPlayer().setPositionListener(new PlaybackProgressListener(model));
    }
}

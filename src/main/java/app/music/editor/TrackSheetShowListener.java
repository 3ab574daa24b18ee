/*
 * On dialog show, this finds the Material bottom-sheet container and makes its behavior
 * non-hideable, so the sheet cannot be dismissed by swiping down. When the dialog has no such
 * container view, the call does nothing.
 */
package app.music.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.music.EditTrackBottomSheet;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSheetShowListener implements DialogInterface.OnShowListener {
    public TrackSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            BottomSheetBehavior.from(findViewById).setHideable(false);
        }
    }
}

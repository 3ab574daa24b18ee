/*
 * Finishes setting up the volume bottom sheet each time its dialog is shown. The sheet is held at
 * full height and cannot be dragged, the close and done buttons get interval-limited click
 * handlers, and the seek bar, value and title are tied to the sheet's volume and availability. The
 * seek-bar listener is attached before the stored volume is set, and the volume text is written
 * last from the same getVolume value.
 */
package app.music.editor;

import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenriro.android.sdk.ve.timeline.music.EditVolumeBottomSheet;
import com.fenriro.android.sdk.ve.timeline.music.VolumeCancelListener;
import com.fenriro.android.sdk.ve.timeline.music.VolumeConfirmListener;
import com.fenriro.sdk.core.ui.ClickInterval;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.ext.UiExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeSheetShowListener implements DialogInterface.OnShowListener {
    public VolumeSheetShowListener(BottomSheetDialog bottomSheetDialog, EditVolumeBottomSheet editVolumeBottomSheet) {
        this.dialog = bottomSheetDialog;
        this.sheet = editVolumeBottomSheet;
    }

    public final BottomSheetDialog dialog;
    public final EditVolumeBottomSheet sheet;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog appCompatDialog = this.dialog;
        EditVolumeBottomSheet editVolumeBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(appCompatDialog, "$this_apply");
        Intrinsics.checkNotNullParameter(editVolumeBottomSheet, "this$0");
        View findViewById = appCompatDialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(this)");
            // A peek height equal to the measured sheet height makes the collapsed state show the
            // whole sheet, and with dragging off it stays at that height.
            behavior.setPeekHeight(findViewById.getMeasuredHeight());
            behavior.setDraggable(false);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) editVolumeBottomSheet.requireView().findViewById(R.id.volumeCloseButton);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "volumeCloseButton");
        UiExtKt.setOneFirePerIntervalClickListener(appCompatImageView, ClickInterval.NORMAL, new VolumeCancelListener(editVolumeBottomSheet));
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) editVolumeBottomSheet.requireView().findViewById(R.id.volumeDoneButton);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "volumeDoneButton");
        UiExtKt.setOneFirePerIntervalClickListener(appCompatImageView2, ClickInterval.NORMAL, new VolumeConfirmListener(editVolumeBottomSheet));
        SeekBar seekBar = (AppCompatSeekBar) editVolumeBottomSheet.requireView().findViewById(R.id.videoVolumeSeekBar);
        if (seekBar != null) {
            // Attached before setProgress below, so setting the stored volume reaches this
            // listener with fromUser false whenever the value actually changes.
            seekBar.setOnSeekBarChangeListener(new VolumeSheetSeekListener(editVolumeBottomSheet));
        }
        ((AppCompatSeekBar) editVolumeBottomSheet.requireView().findViewById(R.id.videoVolumeSeekBar)).setEnabled(editVolumeBottomSheet.isAvailable());
        SeekBar seekBar2 = (AppCompatSeekBar) editVolumeBottomSheet.requireView().findViewById(R.id.videoVolumeSeekBar);
        if (seekBar2 != null) {
            seekBar2.setProgress(editVolumeBottomSheet.getVolume());
        }
        ((TextView) editVolumeBottomSheet.requireView().findViewById(R.id.videoVolumeValue)).setEnabled(editVolumeBottomSheet.isAvailable());
        ((TextView) editVolumeBottomSheet.requireView().findViewById(R.id.videoVolumeTitle)).setEnabled(editVolumeBottomSheet.isAvailable());
        // The text is set directly from getVolume rather than through the seek-bar callback, which
        // does not fire when the progress already holds that value.
        editVolumeBottomSheet.setVolumeText(editVolumeBottomSheet.getVolume());
    }
}

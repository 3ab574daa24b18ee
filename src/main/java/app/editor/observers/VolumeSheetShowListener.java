/*
 * Finishes setting up the advanced volume bottom sheet once its dialog is shown. It gives the
 * sheet's container a fixed height and keeps the sheet open at that height. It then loads the
 * original-audio and additional-audio controls from the sheet's volume params, enabling each seek
 * bar and its labels only when that source is available. Last, it wires the close and done buttons
 * and the two seek bars back to the sheet.
 */
package app.editor.observers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet;
import app.anim.ViewAnimations;
import kotlin.Unit;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.bindings.PanelBinding;

public final class VolumeSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final AdvancedAudioVolumeBottomSheet sheet;

    public VolumeSheetShowListener(BottomSheetDialog bottomSheetDialog,
            AdvancedAudioVolumeBottomSheet advancedAudioVolumeBottomSheet) {
        this.dialog = bottomSheetDialog;
        this.sheet = advancedAudioVolumeBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog dialog = this.dialog;
        AdvancedAudioVolumeBottomSheet sheet = this.sheet;
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        // When the Material container is absent, the sizing is skipped, but the controls below are
        // still set up.
        if (view != null) {
            // Use the configured sheet height, or the measured one when none is set
            int height;
            if (sheet.getMaxDialogHeight() > 0) {
                height = sheet.getMaxDialogHeight();
            } else {
                height = view.getMeasuredHeight();
            }
            // Setting the height in the layout params fixes the container at that size, and
            // requestLayout makes the change take effect.
            view.getLayoutParams().height = height;
            view.requestLayout();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            // A peek height equal to the full height, together with a sheet that cannot be hidden,
            // keeps the sheet fully open and stops it from being swiped away.
            behavior.setPeekHeight(height);
            behavior.setHideable(false);
        }
        PanelBinding binding = sheet.getBinding();
        if (binding != null) {
            // The first seek bar and both of its labels follow originalAvailable, so they are all
            // enabled or disabled together.
            binding.firstSeekBar.setEnabled(sheet.getVolumeParams().getOriginalAvailable());
            binding.secondTextView.setEnabled(sheet.getVolumeParams().getOriginalAvailable());
            binding.firstTextView.setEnabled(sheet.getVolumeParams().getOriginalAvailable());
            // The seek bar and secondTextView both show the stored original volume, the text shown
            // as a percent through setPercentText.
            binding.firstSeekBar.setProgress(sheet.getVolumeParams().getOriginalVolume());
            sheet.setPercentText(binding.secondTextView, sheet.getVolumeParams().getOriginalVolume());
            // The same steps are repeated for the second seek bar and its labels, driven by the
            // additional volume params.
            binding.secondSeekBar.setEnabled(sheet.getVolumeParams().getAdditionalAvailable());
            binding.fourthTextView.setEnabled(sheet.getVolumeParams().getAdditionalAvailable());
            binding.thirdTextView.setEnabled(sheet.getVolumeParams().getAdditionalAvailable());
            binding.secondSeekBar.setProgress(sheet.getVolumeParams().getAdditionalVolume());
            sheet.setPercentText(binding.fourthTextView, sheet.getVolumeParams().getAdditionalVolume());
        }
        PanelBinding binding1 = sheet.getBinding();
        if (binding1 != null) {
            AppCompatImageView volumeCloseButton = binding1.firstImageView;
            // Both buttons ignore repeat taps within 1000 ms. Close restores the initial volumes,
            // while done keeps the changes.
            ViewAnimations.setThrottledClick(volumeCloseButton, 1000, () -> { sheet.closeWithInitialVolumes(); return Unit.INSTANCE; });
            AppCompatImageView volumeDoneButton = binding1.secondImageView;
            ViewAnimations.setThrottledClick(volumeDoneButton, 1000, () -> { sheet.closeWithChanges(); return Unit.INSTANCE; });
            // The seek listeners are attached only after the progress values are set above, so
            // those setProgress calls are not reported to the new listeners.
            binding1.firstSeekBar.setOnSeekBarChangeListener(new OriginalVolumeSeekListener(sheet));
            binding1.secondSeekBar.setOnSeekBarChangeListener(new MusicVolumeSeekListener(sheet));
        }
    }
}

package app.editor.observers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet;
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet$initViews$1$1;
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet$initViews$1$2;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.bindings.PanelBinding;
import app.ui.ext.UiExtKt;

/**
 * Once the volume sheet is shown, sizes it, fills in the current volume values and attaches the
 * listeners.
 */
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
        // Without a bottom-sheet view the sizing step is skipped, but the bindings below are still
        // filled in.
        if (view != null) {
            // Use the configured sheet height, or the measured one when none is set
            int height;
            // Only a positive configured height is used; 0 or a negative value falls back to the
            // measured height.
            if (((Number) sheet.sheetHeight.getValue()).intValue() > 0) {
                height = ((Number) sheet.sheetHeight.getValue()).intValue();
            } else {
                height = view.getMeasuredHeight();
            }
            view.getLayoutParams().height = height;
            view.requestLayout();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.M(height);
            behavior.I = false;
        }
        PanelBinding binding = sheet.binding;
        // With no binding, both of these blocks are skipped and the sheet shows no values and has
        // no listeners.
        if (binding != null) {
            // Each track's enabled flag is applied to its seek bar, value label and title
            // together, so they stay in step.
            binding.videoVolumeSeekBar.setEnabled(sheet.getVolumeParams().videoVolumeEnabled);
            binding.videoVolumeValue.setEnabled(sheet.getVolumeParams().videoVolumeEnabled);
            binding.videoVolumeTitle.setEnabled(sheet.getVolumeParams().videoVolumeEnabled);
            // Progress is set here before the seek-bar listeners are attached below, so these
            // initial values don't reach the listeners this method adds.
            binding.videoVolumeSeekBar.setProgress(sheet.getVolumeParams().videoVolume);
            sheet.setVolumeText(binding.videoVolumeValue, sheet.getVolumeParams().videoVolume);
            binding.musicVolumeSeekBar.setEnabled(sheet.getVolumeParams().musicVolumeEnabled);
            binding.musicVolumeValue.setEnabled(sheet.getVolumeParams().musicVolumeEnabled);
            binding.musicVolumeTitle.setEnabled(sheet.getVolumeParams().musicVolumeEnabled);
            binding.musicVolumeSeekBar.setProgress(sheet.getVolumeParams().musicVolume);
            sheet.setVolumeText(binding.musicVolumeValue, sheet.getVolumeParams().musicVolume);
        }
        PanelBinding binding1 = sheet.binding;
        if (binding1 != null) {
            AppCompatImageView volumeCloseButton = binding1.volumeCloseButton;
            UiExtKt.setSafeClickListener(volumeCloseButton, null, new AdvancedAudioVolumeBottomSheet$initViews$1$1(sheet), 1);
            AppCompatImageView volumeDoneButton = binding1.volumeDoneButton;
            UiExtKt.setSafeClickListener(volumeDoneButton, null, new AdvancedAudioVolumeBottomSheet$initViews$1$2(sheet), 1);
            // The change listeners are attached only after the initial values have been set.
            binding1.videoVolumeSeekBar.setOnSeekBarChangeListener(new VideoVolumeChangeListener(sheet));
            binding1.musicVolumeSeekBar.setOnSeekBarChangeListener(new MusicVolumeChangeListener(sheet));
        }
    }
}

/*
 * An option item that always counts as enabled and as having an image, and that adds no fields to
 * OptionItem's parcel form.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * One adjustment of the adjustment tool (brightness, contrast, ...); its optionType is the
 * AdjustmentToolPanel's seek mode (14 resets all adjustments).
 */
public class AdjustOption extends OptionItem {

    public AdjustOption(int optionType, int titleResId, ImageSource icon) {
        super(optionType, titleResId, icon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean hasImageSource() {
        // This returns true even when null was passed as the icon.
        return true;
    }

    public AdjustOption(Parcel in) {
        super(in);
    }

    /**
     * The creator rebuilds the option from OptionItem's parcel form alone.
     */
    public static final Parcelable.Creator<AdjustOption> CREATOR = new Parcelable.Creator<AdjustOption>() {
        public AdjustOption createFromParcel(Parcel source) {
            return new AdjustOption(source);
        }

        public AdjustOption[] newArray(int size) {
            return new AdjustOption[size];
        }
    };
}

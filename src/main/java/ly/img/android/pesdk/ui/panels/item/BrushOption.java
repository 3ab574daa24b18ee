/*
 * The option type is mapped to a title and an icon by two static switches. Both throw on any type
 * other than 1, 4 or 5, so only those three can be constructed directly. Restoring from a parcel
 * skips both switches.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Option item of the brush panel's option list. The type picks title and icon: 1 size,
 * 5 hardness, 4 colour (the brush panel switches on the same numbers).
 */
public class BrushOption extends OptionItem {

    public static final Parcelable.Creator<BrushOption> CREATOR = new Parcelable.Creator<BrushOption>() {
        @Override
        public BrushOption createFromParcel(Parcel source) {
            return new BrushOption(source);
        }

        @Override
        public BrushOption[] newArray(int size) {
            return new BrushOption[size];
        }
    };

    public BrushOption(int brushOptionType) {
        // The helpers are static because they run inside the arguments of the super call, before
        // the instance exists.
        super(brushOptionType, titleResId(brushOptionType), ImageSource.create(iconResId(brushOptionType)));
    }

    /**
     * For example, type 5 gives the hardness string, and type 2 reaches the default and throws.
     */
    private static int titleResId(int brushOptionType) {
        switch (brushOptionType) {
            case 1:
                return R.string.pesdk_brush_button_size;
            case 4:
                return R.string.pesdk_brush_button_color;
            case 5:
                return R.string.pesdk_brush_button_hardness;
            default:
                throw new RuntimeException("Unknown brush option type " + brushOptionType);
        }
    }

    /**
     * Type 4 uses the sticker colour-fill drawable, the same fill that BrushColorOption tints.
     */
    private static int iconResId(int brushOptionType) {
        switch (brushOptionType) {
            case 1:
                return R.drawable.imgly_icon_option_brush_size;
            case 4:
                return R.drawable.imgly_icon_option_sticker_color_fill;
            case 5:
                return R.drawable.imgly_icon_option_brush_hardness;
            default:
                throw new RuntimeException("Unknown brush option type " + brushOptionType);
        }
    }

    /**
     * This restores whatever type OptionItem's parcel form holds, without validating it.
     */
    public BrushOption(Parcel in) {
        super(in);
    }
}

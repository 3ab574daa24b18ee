/*
 * A sticker tool option whose integer type, 0 to 14, selects a title string and an icon drawable
 * through two switch tables, and also decides whether the option counts as enabled. Construction
 * fails with a RuntimeException for any type that either table lacks. It parcels only title, image
 * source and type, and StickerColorOption extends that by adding its own fields after them.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;


public class StickerOption extends OptionItem {

    public static final Parcelable.Creator<StickerOption> CREATOR = new Parcelable.Creator<StickerOption>() {
        @Override
        public StickerOption createFromParcel(Parcel source) {
            return new StickerOption(source);
        }

        @Override
        public StickerOption[] newArray(int size) {
            return new StickerOption[size];
        }
    };

    /**
     * titleResId runs before iconResId. An unknown type such as 15 fails with the message that
     * includes the id, while 0, 8 and 9 pass the title table and then fail in the icon table with
     * a message that has no id.
     */
    public StickerOption(int stickerOptionType) {
        super(
                stickerOptionType,
                titleResId(stickerOptionType),
                ImageSource.create(iconResId(stickerOptionType))
        );
    }

    /**
     * Types 1 and 2 share the color title. Types 8 and 9 map to the common redo and undo strings
     * rather than sticker-specific ones.
     */
    private static int titleResId(int stickerOptionType) {
        switch (stickerOptionType) {
            case 3:
                return R.string.pesdk_sticker_button_flipH;

            case 4:
                return R.string.pesdk_sticker_button_flipV;

            case 5:
                return R.string.pesdk_sticker_button_straighten;

            case 7:
                return R.string.pesdk_sticker_button_delete;

            case 13:
                return R.string.pesdk_sticker_button_opacity;

            case 6:
                return R.string.pesdk_sticker_button_bringToFront;

            case 8:
                return R.string.pesdk_common_button_redo;

            case 9:
                return R.string.pesdk_common_button_undo;

            case 14:
                return R.string.pesdk_sticker_button_replace;

            case 1:
            case 2:
                return R.string.pesdk_sticker_button_color;

            case 10:
                return R.string.pesdk_sticker_button_contrast;

            case 11:
                return R.string.pesdk_sticker_button_saturation;

            case 12:
                return R.string.pesdk_sticker_button_brightness;

            case 0:
                return R.string.pesdk_sticker_button_add;

            default:
                throw new RuntimeException("Option not supported id:" + stickerOptionType);
        }
    }

    // Types 0, 8 and 9 have a title but no icon, so they are rejected here.
    private static int iconResId(int stickerOptionType) {
        switch (stickerOptionType) {
            case 3:
                return R.drawable.imgly_icon_option_flip_horizontal;

            case 4:
                return R.drawable.imgly_icon_option_flip_vertical;

            case 5:
                return R.drawable.imgly_icon_straighten;

            case 7:
                return R.drawable.imgly_icon_delete;

            case 13:
                return R.drawable.imgly_icon_option_opacity;

            case 6:
                return R.drawable.imgly_icon_to_front;

            case 14:
                return R.drawable.imgly_icon_replace;

            // Both color types use the default color background drawable. StickerColorOption draws
            // its own thumbnail and reports no image source.
            case 1:
            case 2:
                return R.drawable.imgly_icon_default_color_bg;

            case 10:
                return R.drawable.imgly_icon_option_sticker_contrast;

            case 11:
                return R.drawable.imgly_icon_option_sticker_saturation;

            case 12:
                return R.drawable.imgly_icon_option_sticker_brightness;

            default:
                throw new RuntimeException("Option not supported");
        }
    }

    /**
     * Writes title, imageSource and optionType directly rather than through super. The parcel constructor only
     * calls super(in), so the parent must read these three values in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // StickerColorOption calls this method and then writes e and colorIndex after it, so any
        // change to this sequence also shifts where its parcel constructor reads.
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        dest.writeInt(optionType);
    }

    @Override
    public boolean isEnabled() {
        // Only types 10 to 13 return true; by their titles these are contrast, saturation,
        // brightness and opacity. Delete, type 7, returns false like every other type.
        switch (optionType) {
            case 12:
            case 10:
            case 11:
            case 13:
                return true;

            default:
                return false;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean hasImageSource() {
        return true;
    }

    public StickerOption(Parcel in) {
        super(in);
    }
}

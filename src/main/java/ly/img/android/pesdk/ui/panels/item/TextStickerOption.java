/*
 * A text-sticker option whose integer type, 0 to 12, picks a title through r and an icon through
 * iconResId, and which reports itself as not enabled. TextStickerQuickOption also uses the static
 * r table. TextStickerAlignOption and TextStickerColorOption extend this class and call its
 * writeToParcel before writing their own fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class TextStickerOption extends OptionItem {

    public static final Parcelable.Creator<TextStickerOption> CREATOR = new Parcelable.Creator<TextStickerOption>() {
        @Override
        public TextStickerOption createFromParcel(Parcel source) {
            return new TextStickerOption(source);
        }

        @Override
        public TextStickerOption[] newArray(int size) {
            return new TextStickerOption[size];
        }
    };

    public TextStickerOption(int stickerOptionType) {
        super(
                stickerOptionType,
                r(stickerOptionType),
                ImageSource.create(iconResId(stickerOptionType))
        );
    }

    /**
     * Throws a RuntimeException with no message for any type outside 0 to 12. This constructor and
     * TextStickerQuickOption's both call it before the parent constructor runs, so a bad type
     * never yields an instance.
     */
    public static int r(int stickerOptionType) {
        switch (stickerOptionType) {
            case 8:
                return R.string.pesdk_text_button_bringToFront;

            case 6:
                return R.string.pesdk_text_button_flipH;

            case 7:
                return R.string.pesdk_text_button_flipV;

            case 0:
                return R.string.pesdk_text_button_add;

            case 5:
                return R.string.pesdk_text_button_alignment;

            case 10:
                return R.string.pesdk_text_button_straighten;

            case 9:
                return R.string.pesdk_text_button_delete;

            case 4:
                return R.string.pesdk_text_button_backgroundColor;

            case 3:
                return R.string.pesdk_text_button_color;

            case 1:
                return R.string.pesdk_text_button_edit;

            case 2:
                return R.string.pesdk_text_button_font;

            case 11:
                return R.string.pesdk_common_button_undo;

            case 12:
                return R.string.pesdk_common_button_redo;

            default:
                throw new RuntimeException();
        }
    }

    /**
     * Unlike r, this never throws. Types without an icon here, such as 0, 1, 3, 4, 5, 10, 11 and
     * 12, get resource id 0, which is passed to ImageSource.create unchanged.
     */
    private static int iconResId(int stickerOptionType) {
        switch (stickerOptionType) {
            case 6:
                return R.drawable.imgly_icon_option_flip_horizontal;

            case 7:
                return R.drawable.imgly_icon_option_flip_vertical;

            case 2:
                return R.drawable.imgly_icon_font;

            case 8:
                return R.drawable.imgly_icon_option_bring_to_front;

            case 9:
                return R.drawable.imgly_icon_delete;

            default:
                return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written without super. The parcel constructor only calls super(in), so the parent must read
     * title, imageSource and optionType in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        // TextStickerAlignOption and TextStickerColorOption write their fields right after this
        // value, so their parcel constructors depend on exactly these three writes.
        dest.writeInt(optionType);
    }

    public TextStickerOption(Parcel in) {
        super(in);
    }

    /**
     * Returns the item's own thumbnail regardless of previewWidth.
     */
    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        // A subclass that overrides the no-argument form to call this one must also override this
        // method, or the two calls would loop.
        return getThumbnailBitmap();
    }

    @Override
    public boolean hasImageSource() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}

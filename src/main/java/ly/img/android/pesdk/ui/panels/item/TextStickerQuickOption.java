/*
 * A quick-option form of the text-sticker option. It reuses TextStickerOption.r for titles but
 * picks its own icons and the quick-option layout, and it parcels title, image source and type for
 * OptionItem's parcel constructor.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class TextStickerQuickOption extends OptionItem {

    public static final Parcelable.Creator<TextStickerQuickOption> CREATOR = new Parcelable.Creator<TextStickerQuickOption>() {
        @Override
        public TextStickerQuickOption createFromParcel(Parcel source) {
            return new TextStickerQuickOption(source);
        }

        @Override
        public TextStickerQuickOption[] newArray(int size) {
            return new TextStickerQuickOption[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        dest.writeInt(optionType);
    }

    /**
     * r throws for types outside 0 to 12 before super runs. Icons: 0 add, 1 edit, 6 and 7 the two
     * flips, 9 delete, 10 straighten, and every other type falls to the to-front icon, so type 8
     * gets the bring-to-front text with that icon and type 11 gets the undo text with it too.
     */
    public TextStickerQuickOption(int optionType) {
        super(
                optionType,
                TextStickerOption.r(optionType),
                ImageSource.create(
                        optionType == 0 ? R.drawable.imgly_icon_add :
                                optionType == 1 ? R.drawable.imgly_icon_edit :
                                        optionType == 6 ? R.drawable.imgly_icon_horizontal_flip :
                                                optionType == 7 ? R.drawable.imgly_icon_vertical_flip :
                                                        optionType == 9 ? R.drawable.imgly_icon_delete :
                                                                optionType == 10 ? R.drawable.imgly_icon_straighten :
                                                                        R.drawable.imgly_icon_to_front
                )
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_quick_option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads nothing itself, because the parent reads the three values written by writeToParcel.
     */
    public TextStickerQuickOption(Parcel in) {
        super(in);
    }

}

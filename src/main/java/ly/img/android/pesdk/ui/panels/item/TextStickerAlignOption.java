/*
 * A text alignment option that preloads one icon per Paint.Align value and uses the icon matching
 * its current align as the thumbnail. It parcels the parent's three values, then the alignment as
 * an ordinal with -1 for null, then the icon array, and the parcel constructor reads them back in
 * that order.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class TextStickerAlignOption extends TextStickerOption {

    public static final Parcelable.Creator<TextStickerAlignOption> CREATOR = new Parcelable.Creator<TextStickerAlignOption>() {
        @Override
        public TextStickerAlignOption createFromParcel(Parcel source) {
            return new TextStickerAlignOption(source);
        }

        @Override
        public TextStickerAlignOption[] newArray(int size) {
            return new TextStickerAlignOption[size];
        }
    };
    public Paint.Align align;
    /**
     * Indexed by Paint.Align ordinal, with one entry per enum value.
     */
    public ImageSource[] f;

    public TextStickerAlignOption(int optionType, Paint.Align align) {
        super(optionType);
        this.align = align;
        f = new ImageSource[Paint.Align.values().length];

        // Every value is filled whatever align is. The default branch throws if Paint.Align has a
        // value beyond LEFT, CENTER and RIGHT.
        for (Paint.Align _align : Paint.Align.values()) {
            int resId;
            switch (_align) {
                case LEFT:
                    resId = R.drawable.imgly_icon_option_align_left_normal;
                    break;
                case CENTER:
                    resId = R.drawable.imgly_icon_option_align_center_normal;
                    break;
                case RIGHT:
                    resId = R.drawable.imgly_icon_option_align_right_normal;
                    break;
                default:
                    throw new RuntimeException("Unsupported align");
            }
            f[_align.ordinal()] = ImageSource.create(resId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        // align must be non-null here, since its ordinal indexes f. For example, CENTER has
        // ordinal 1 and yields f[1], the centered icon.
        return f[align.ordinal()].getBitmap();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // -1 marks a missing alignment
        dest.writeInt(align == null ? -1 : align.ordinal());
        dest.writeTypedArray(this.f, flags);
    }

    public TextStickerAlignOption(Parcel in) {
        super(in);
        int tmpAlign = in.readInt();
        // Maps the ordinal back through values(), so 2 becomes RIGHT. This relies on the enum
        // order matching the one used when writing.
        this.align = tmpAlign == -1 ? null : Paint.Align.values()[tmpAlign];
        this.f = in.createTypedArray(ImageSource.CREATOR);
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }
}
